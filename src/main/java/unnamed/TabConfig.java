/*
 * Holds process-wide static flags; changing the enabled flag also sends a message through
 * AppBootstrap2 whenever reportPending is true, whatever the new value.
 */
package unnamed;

public class TabConfig {
    public static boolean enabled = false;
    public static boolean reportPending = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;

        if(reportPending){
            AppBootstrap2.sendMessage(StringCodec.decode(""), StringCodec.decode(""));
        }
    }



}
