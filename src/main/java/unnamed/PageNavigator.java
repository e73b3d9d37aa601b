/*
 * Opens the app's fixed info pages in FakeCommonWebActivity: each entry point picks a title string
 * resource and a page key, and RequestParamBuilder.buildUrl turns the key into the page URL.
 * openAboutUs needs no activity because it starts the page from the application context given by
 * Utils.getApp. userFeedback builds its URL itself so it can add a source query parameter; the
 * other pages all go through open.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.calvevan.major.R;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;

/**
 * 网页里打开本应用的说明页面：关于我们、隐私与安全、用户协议、隐私政策、意见反馈（都在网页页面里打开）
 */
public class PageNavigator {
    /**
     * Page keys passed to RequestParamBuilder.buildUrl to form each page's URL.
     */
    public static final String PAGE_ABOUT = "about";
    public static final String PAGE_PRIVACY_SECURITY = "privacy-security";
    public static final String PAGE_PRIVACY = "privacy";
    public static final String PAGE_AGREEMENT = "agreement";
    public static final String PAGE_FEEDBACK = "feedback";

    public static void openAboutUs() {
        open(Utils.getApp(), R.string.page_about, PAGE_ABOUT);
    }

    public static void openPrivacySecurityPage(Activity activity) {
        open(activity, R.string.page_privacy_security, PAGE_PRIVACY_SECURITY);
    }

    public static void openPrivacyPage(Activity activity) {
        open(activity, R.string.page_privacy, PAGE_PRIVACY);
    }

    public static void openUserAgreement(Activity activity) {
        open(activity, R.string.page_agreement, PAGE_AGREEMENT);
    }

    public static void userFeedback(Activity activity, String source) {
        String url = RequestParamBuilder.buildUrl(PAGE_FEEDBACK);
        // source is added only when it is non-empty, joined with & if the URL already has a query
        // and with ? otherwise; for example a URL ending in ?a=1 with source "set" ends in
        // ?a=1&source=set.
        if (source != null && !source.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + "source=" + source;
        }
        FakeCommonWebActivity.open(activity, activity.getString(R.string.page_feedback), url);
    }

    /**
     * Shared path for the pages without extra parameters: resolves the title from titleRes with
     * the given context and opens the built URL.
     */
    private static void open(Context context, int titleRes, String page) {
        FakeCommonWebActivity.open(context, context.getString(titleRes), RequestParamBuilder.buildUrl(page));
    }
}
