/*
 * Carries a device's auto-permission settings: whether the feature is enabled and supported, the
 * brand, model, ROM name and SDK level, and a map from integer keys to AutoPermission entries. The
 * nested Builder collects the same seven values through chained setters, and build() passes them
 * to the constructor. Builder fields that were never set stay false, null or 0. The map reference
 * is stored as given rather than copied, so later changes to the caller's map show through
 * getPermissionMap.
 */
package unnamed;

import com.test.rommatch.entity.AutoPermission;

import java.util.Map;

public class AutoPermissionSettings {
    public int getSdkVersion() {
        return sdkVersion;
    }

    public Map<Integer, AutoPermission> getPermissionMap() {
        return permissionMap;
    }

    public String getModel() {
        return model;
    }

    public boolean enabled;
    public boolean supported;
    public String brand;
    public String model;
    public String romName;
    public int sdkVersion;

    public String getRomName() {
        return romName;
    }


    public String getBrand() {
        return brand;
    }

    public Map<Integer, AutoPermission> permissionMap;

    public boolean isSupported() {
        return supported;
    }

    /**
     * Argument order is two booleans, then brand, model and romName as three Strings; swapping any
     * of those Strings still compiles, so callers must keep this order.
     */
    public AutoPermissionSettings(boolean enabled,
                                  boolean supported, String brand, String model, String romName,
                                  int sdkVersion, Map<Integer, AutoPermission> permissionMap) {
        this.enabled = enabled;
        this.supported = supported;
        this.brand = brand;
        this.model = model;
        this.romName = romName;
        this.sdkVersion = sdkVersion;
        this.permissionMap = permissionMap;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each setter returns the same builder, so calls chain; build may be called repeatedly, and
     * every result shares the same map reference.
     */
    public static class Builder {

        public boolean enabled;

        public boolean supported;

        public String brand;

        public String model;

        public String romName;

        public int sdkVersion;

        public Map<Integer, AutoPermission> permissionMap;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setSupported(boolean supported) {
            this.supported = supported;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setSdkVersion(int sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setRomName(String romName) {
            this.romName = romName;
            return this;
        }

        public Builder setPermissionMap(Map<Integer, AutoPermission> permissionMap) {
            this.permissionMap = permissionMap;
            return this;
        }

        /**
         * Passes fields in constructor order; any field not set yields its Java default.
         */
        public AutoPermissionSettings build() {
            return new AutoPermissionSettings(enabled, supported, brand, model, romName, sdkVersion, permissionMap);
        }
    }

}
