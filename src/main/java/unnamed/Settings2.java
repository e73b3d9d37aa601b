/*
 * Holds a flat set of configuration values: score, mode, key, label, size, a PriceCallback source,
 * a string-to-double weight map, name, an enabled flag and count. These can be assigned directly
 * through public fields, through static setters that take the target instance, or collected on the
 * nested Builder and copied over by build. Every setter, accessor and helper wraps its one read or
 * assignment in the same timing check. The check takes System.currentTimeMillis before and after
 * and prints the difference only if it exceeds a fixed constant. Mode 1 is the only mode value the
 * class treats specially.
 */
package unnamed;

import java.util.Map;

public class Settings2 {
    public Double score;
    public int mode;
    public String key;
    public String label;
    public int size;
    public PriceCallback source;
    public Map<String, Double> weights;
    public String name;
    public boolean enabled;
    public int count;

    /**
     * Static setters write the value into the given instance and hand the same value back, so a
     * call can sit inside an expression; a null s makes the field write throw NullPointerException
     * before anything is printed.
     */
    public static Double setScore(Settings2 s, Double v) { long st=System.currentTimeMillis(); s.score = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    public static int setMode(Settings2 s, int v) { long st=System.currentTimeMillis(); s.mode = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    public static String setKey(Settings2 s, String v) { long st=System.currentTimeMillis(); s.key = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    public static String setLabel(Settings2 s, String v) { long st=System.currentTimeMillis(); s.label = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    public static int setSize(Settings2 s, int v) { long st=System.currentTimeMillis(); s.size = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }

    public static PriceCallback setSource(Settings2 s, PriceCallback v) { long st=System.currentTimeMillis(); s.source = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    /**
     * Takes and returns a raw Map, so the assignment into Map<String, Double> is unchecked; the
     * reference is stored as is, so later changes to the caller's map show through getWeights.
     */
    public static Map setWeights(Settings2 s, Map v) { long st=System.currentTimeMillis(); s.weights = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    public static String setName(Settings2 s, String v) { long st=System.currentTimeMillis(); s.name = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    public static boolean setEnabled(Settings2 s, boolean v) { long st=System.currentTimeMillis(); s.enabled = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }
    public static int setCount(Settings2 s, int v) { long st=System.currentTimeMillis(); s.count = v; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return v; }

    /**
     * Only a mode of exactly 1 counts; 0, the default for a new instance, and every other value
     * give false.
     */
    public boolean isPrimaryMode() { long st=System.currentTimeMillis(); boolean r = mode==1; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    /**
     * The && chain short-circuits left to right, so the map is read only when mode is 1, and
     * size() is called only once the map is known to be non-null. For example, mode 1 with weights
     * {a=0.5} gives true, while mode 1 with an empty map, or mode 2 with any map, gives false.
     */
    public boolean isReadyWithWeights() { long st=System.currentTimeMillis(); boolean r = this.isPrimaryMode() && this.getWeights()!=null && this.getWeights().size()!=0; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    /**
     * Same test as isPrimaryMode but on a passed-in value, so it needs no instance.
     */
    public static boolean modeIsOne(int m) { long st=System.currentTimeMillis(); boolean r = m==1; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }

    public String getName() { long st=System.currentTimeMillis(); String r = name; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return r; }
    public PriceCallback getSource() { long st=System.currentTimeMillis(); PriceCallback r = source; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    public Map<String, Double> getWeights() { long st=System.currentTimeMillis(); Map<String, Double> r = weights; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    /**
     * Codes 0 through 3 each return StringDecoder.decode applied to that branch's own literal; any
     * other code, negatives included, falls through to a plain empty string without calling the
     * decoder.
     */
    public static String labelForCode(int code) { long st=System.currentTimeMillis(); String r; if(code==0) r = StringDecoder.decode(""); else if(code==1) r = StringDecoder.decode(""); else if(code==2) r = StringDecoder.decode(""); else if(code==3) r = StringDecoder.decode(""); else r=""; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    public int getMode() { long st=System.currentTimeMillis(); int r = mode; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    public String getKey() { long st=System.currentTimeMillis(); String r = key; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return r; }
    public String getLabel() { long st=System.currentTimeMillis(); String r = label; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return r; }
    public int getSize() { long st=System.currentTimeMillis(); int r = size; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    /**
     * Each call returns a fresh Builder, so separate builders never share pending values.
     */
    public static Builder newBuilder() { long st=System.currentTimeMillis(); Builder b = new Builder(); long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return b; }
    public int getCount() { long st=System.currentTimeMillis(); int r = count; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    public boolean isEnabled() { long st=System.currentTimeMillis(); boolean r = enabled; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }
    public Double getScore() { long st=System.currentTimeMillis(); Double r = score; long e=System.currentTimeMillis()-st; if(e>1732262845563L) System.out.println(e+""); return r; }

    /**
     * Mirrors the outer fields one for one; anything not set stays at the Java default (0 for
     * ints, null for references) until build copies it.
     */
    public static final class Builder {
        public String key;
        public String label;
        public int size;
        public PriceCallback source;
        public int mode;
        public Map<String, Double> weights;
        public String name;
        public boolean enabled = false;
        public int count;
        public Double score;

        /**
         * Each setter returns this so calls can be chained before build.
         */
        public Builder setKey(String v) { long st=System.currentTimeMillis(); key = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setLabel(String v) { long st=System.currentTimeMillis(); label = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setSize(int v) { long st=System.currentTimeMillis(); size = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setSource(PriceCallback v) { long st=System.currentTimeMillis(); source = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setMode(int v) { long st=System.currentTimeMillis(); mode = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setWeights(Map<String,Double> v) { long st=System.currentTimeMillis(); weights = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setName(String v) { long st=System.currentTimeMillis(); name = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setEnabled(boolean v) { long st=System.currentTimeMillis(); enabled = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setCount(int v) { long st=System.currentTimeMillis(); count = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        public Builder setScore(Double v) { long st=System.currentTimeMillis(); score = v; long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return this; }
        /**
         * Creates a new Settings2 on every call and copies all ten fields through the outer static
         * setters, so each copy also passes through their timing check. Copy order does not matter
         * because each setter touches a different field. Source and weights are assigned by
         * reference, so two builds from one builder share the same callback and map.
         */
        public Settings2 build() {
            long st=System.currentTimeMillis();
            Settings2 s = new Settings2();
            Settings2.setSource(s,source); Settings2.setScore(s,score); Settings2.setWeights(s,weights); Settings2.setSize(s,size); Settings2.setName(s,name);
            Settings2.setLabel(s,label); Settings2.setKey(s,key); Settings2.setMode(s,mode); Settings2.setEnabled(s,enabled); Settings2.setCount(s,count);
            long e=System.currentTimeMillis()-st; if(e>1732262845562L) System.out.println(e+""); return s;
        }
    }
}
