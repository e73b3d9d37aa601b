#!/bin/bash
# Build step run by Maven (generate-sources):
# 1. copies src/main/java to target/app-src, less the files named in left-out.txt;
# 2. puts the AARs' classes on the class path and links the resources with Debian's aapt
#    (R.java for the app, for every R package the code imports, and for each AAR);
# 3. tells Robolectric where the linked resources and the manifest are.
set -e
T=target; mkdir -p $T/classes $T/test-classes $T/generated-sources/r
rm -rf $T/app-src; cp -r src/main/java $T/app-src
sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' left-out.txt | while read -r f; do
  [ -e "$T/app-src/$f" ] || { echo "left-out.txt names a missing file: $f" >&2; exit 1; }
  rm -f "$T/app-src/$f"
done
# The project's own R packages: one resource set serves them all.
pk=(com.calvevan.major com.calvevan.base com.calvevan.major.business com.zensaza.toolwidgets com.obtalor.apathy
    com.tool.shortcut com.xm.push com.xmiles.toolapm com.test.rommatch com.cyridor.yun com.cyridor.yun.major.adunit.baiducore
    com.cyridor.yun.statistics com.blizzard.tool.statistics com.qq.e unnamed com.noah.flownotify
    com.privacy.toolprivacydialog)
res=(-S src/main/res)
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for a in $T/aar-test/*.aar; do unzip -p "$a" classes.jar > $T/t.jar && unzip -qo $T/t.jar -d $T/test-classes -x 'META-INF/*'; done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages $extra \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/classes/resources.ap_
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/classes/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
