/*
 * Inflates a permission-guide layout that holds three alternative sub-layouts (normal, vivo and
 * HW) and fills the app-name views once in the constructor. setPermissionName and setLogo copy
 * their argument into several views. setVivoLayoutVisible chooses between the normal and vivo
 * layouts and resets state. advanceStep shows the HW layout, fills it on the first call after a
 * reset, and then flips between its two groups on each later call. The public methods return this,
 * so calls can be chained.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.test.rommatch.R;

import unnamed.AppInfo2;
import unnamed.ColorUtils;
import unnamed.RomPermissionHelper;
import unnamed.StringDecoder;

public class GuideToastView extends FrameLayout {

    //提示文字
    public TextView contentText;
    public ImageView logo;
    //提示文字中的logo
    public ImageView logoTips;
    //提示文字中的应用名
    public TextView appNameTips;
    //应用名称
    public TextView appName;
    //提示文字中替换的具体权限的名字
    public TextView permissionNameTips;
    //权限名字
    public TextView permissionName;

    //正常布局
    public View normalLayout;
    //vivo 布局
    public View vivoLayout;
    //HW 布局
    public View hwLayout;

    /**
     * HW layout step: 0 means its contents are not filled yet, 2 means group1 is showing and
     * group2 comes next, and 1 means group2 is showing and group1 comes next.
     */
    public int state = 0;

    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children sit under this frame; every findViewById
        // below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);

        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);
        contentText = findViewById(R.id.content);
        logo = findViewById(R.id.logo);
        logoTips = findViewById(R.id.logo_tips);
        appNameTips = findViewById(R.id.appNameTips);
        appName = findViewById(R.id.appName);
        permissionNameTips = findViewById(R.id.permissionNameTips);
        permissionName = findViewById(R.id.permissionName);

        //应用名，即本应用
        String appName = AppInfo2.getAppName(context, context.getPackageName());
        // The local appName shadows the field of the same name, which is why the next line needs
        // this.appName.
        appNameTips.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        this.appName.setText(appName);
    }

    /**
     * 设置权限名称
     *
     * @param permissionName 权限名称
     */
    public GuideToastView setPermissionName(CharSequence permissionName) {
        // contentText gets the bare name, while permissionNameTips wraps it between two decoded
        // pieces of text.
        contentText.setText(permissionName);
        permissionNameTips.setText(StringDecoder.decode("") + permissionName + StringDecoder.decode(""));
        this.permissionName.setText(permissionName);
        return this;
    }

    /**
     * 设置图标
     *
     * @param drawable 图标
     */
    public GuideToastView setLogo(Drawable drawable) {
        // The same drawable goes to both the main logo and the logo inside the tip text.
        logo.setImageDrawable(drawable);
        logoTips.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置 vivo 布局是否可见
     *
     * @param visible true 显示vivo布局，false 显示正常布局
     */
    public GuideToastView setVivoLayoutVisible(boolean visible) {
		// Resetting to 0 makes the next advanceStep refill the HW contents; the HW layout is
		// hidden so that only one of the three layouts stays visible.
		state = 0;
        hwLayout.setVisibility(GONE);
        if (visible) {
            normalLayout.setVisibility(GONE);
            vivoLayout.setVisibility(VISIBLE);
        } else {
            normalLayout.setVisibility(VISIBLE);
            vivoLayout.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 显示 HW 布局；首次调用时填充内容，之后在两组提示之间交替显示
     */
    public GuideToastView advanceStep() {
        // The other two layouts are hidden on every call, whatever state holds.
        normalLayout.setVisibility(GONE);
        vivoLayout.setVisibility(GONE);
        hwLayout.setVisibility(VISIBLE);
		// After a reset, calls run 0→2 (group1), then 2→1 (group2), then 1→2 (group1), alternating
		// from then on.
		if (state == 0) {
			String appName = AppInfo2.getAppName(getContext(), getContext().getPackageName());
			Drawable appIcon = AppInfo2.getAppIcon(getContext(), getContext().getPackageName());
			TextView tips_tv1 = findViewById(R.id.tips_tv1);
			String string = StringDecoder.decode("") + appName + StringDecoder.decode("");
			// If either piece is missing, the text is shown plain; otherwise the span starts one
			// character after the first match and stops before the second, so a start of 3 and an
			// end of 10 colours characters 4 to 9.
			int startIndex = string.indexOf(StringDecoder.decode(""));
			int endIndex = string.indexOf(StringDecoder.decode(""));
			if (startIndex >= 0 && endIndex >= 0) {
				SpannableString spannableString = new SpannableString(string);
				spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode())), startIndex + 1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				tips_tv1.setText(spannableString);
			} else {
				tips_tv1.setText(string);
			}
			String string2 = StringDecoder.decode("");
			TextView tips_tv2 = findViewById(R.id.tips_tv2);
			SpannableString spannableString2 = new SpannableString(string2);
			// Only the character at index 8 is coloured, which needs string2 to be at least nine
			// characters long or setSpan throws.
			spannableString2.setSpan(new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tips_tv2.setText(spannableString2);
			TextView tv_app_name = findViewById(R.id.tv_app_name);
			ImageView iv_app_icon = findViewById(R.id.iv_app_icon);
			tv_app_name.setText(appName);
			iv_app_icon.setImageDrawable(appIcon);
			((Switch) findViewById(R.id.switch_btn_1)).setChecked(false);
			((Switch) findViewById(R.id.switch_btn_2)).setChecked(true);
			((Switch) findViewById(R.id.switch_btn_3)).setChecked(true);
			((Switch) findViewById(R.id.switch_btn_4)).setChecked(true);
			((Switch) findViewById(R.id.switch_btn_1)).setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
			((Switch) findViewById(R.id.switch_btn_2)).setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
			((Switch) findViewById(R.id.switch_btn_3)).setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
			((Switch) findViewById(R.id.switch_btn_4)).setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
            // Once filled, group1 is shown first and state is set to 2, so the next call shows
            // group2.
            hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(GONE);
            state = 2;
        } else {
			// States 1 and 2 toggle the two groups; any other non-zero value leaves both groups as
			// they are while the HW layout is still shown.
			if (state == 1) {
				hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
				hwLayout.findViewById(R.id.group2).setVisibility(GONE);
				state = 2;
			} else {
				if (state == 2) {
					hwLayout.findViewById(R.id.group1).setVisibility(GONE);
					hwLayout.findViewById(R.id.group2).setVisibility(VISIBLE);
					state = 1;
				}
			}
		}
        return this;
    }

}
