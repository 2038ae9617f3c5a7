#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the AARs that Maven copied into target/aar,
# puts their classes on the classpath (test-only AARs into test-classes), and runs Debian's aapt
# over the app's res and every library's res: one set of ids in R for the app and each library,
# a resource apk, and the test_config.properties that Robolectric reads.
set -eu
T=target
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x/ids/values $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for a in $T/aar/test/*.aar; do
    n=$(basename "$a" .aar) d=$T/aar/x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    out=$T/test-classes
    [ -f "$T/aar/main/$n.aar" ] && out=$T/classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ "$out" = $T/classes ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    # What aapt1 refuses in newer AARs: top-level <id> tags, and formats on android: attrs.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
done
# Layouts name ids with @+id before the layout that declares them: declare every one up front.
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/x/*/res 2>/dev/null | sort -u \
        | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $T/aar/x/ids/values/ids.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -S $T/aar/x/ids \
    -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=remind.charging.wallpaper
PROPS
