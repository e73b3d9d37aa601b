/*
 * Bundles the styling values for a styled view: padding, text and icon sizes, colors, optional
 * side views, icon, texts and items, each public and preset to a default. The constructor fills
 * the size fields from the given context; everything else starts from its field initializer and
 * can be overwritten directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewStyleConfig {
   public int style=0;
   public float maxWidth=100f;
   public float offsetX=0;
   public float offsetY=0;
   public boolean showBorder=false;
   public boolean visible=false;
   public int gravity=0;
    public Context context;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    public int textSize;
    public int iconSize;
    /**
     * Color.parseColor turns these six-digit hex strings into fully opaque ARGB ints, parsed anew
     * for each instance.
     */
    public int textColor= Color.parseColor("#FF4081");
    public int backgroundColor= Color.parseColor("#FFFFFF");
    public View leftView=null;
    public View rightView=null;
    public int borderColor= Color.parseColor("#D7D7D7");
    public int tintColor=Color.parseColor("#FF4081");
    public boolean ripple=true;
    public int maxLines=5;
    public int lineCount=1;
    public int highlightColor= Color.parseColor("#FF4081");
    public boolean bold=false;
    public boolean italic=false;
    public Drawable icon=null;
    public int iconTint=Color.parseColor("#FF4081");
    public String title=null;
    public String subtitle=null;
    public CharSequence[] items=null;
    public int dividerColor=Color.parseColor("#FF4081");
    public boolean animated=true;
    public Drawable background=null;
    public boolean selected=false;


    /**
     * Padding and sizes are converted through DimenUtil for this context once, at construction;
     * paddingStart goes through spToPx like textSize, not dpToPx like the other paddings.
     */
    public ViewStyleConfig(Context context){
        this.context=context;
        paddingStart= DimenUtil.spToPx(context,13);
        paddingTop= DimenUtil.dpToPx(context,2);
        paddingEnd=DimenUtil.dpToPx(context,2);
        paddingBottom=DimenUtil.dpToPx(context,8);
        textSize= DimenUtil.spToPx(context,13);
        iconSize= DimenUtil.dpToPx(context,18);
    }

}
