#!/usr/bin/env bash
# Android resources for the build: puts each AAR's classes on the class path, rewrites the AARs'
# res so that Debian's aapt reads them, and runs aapt over the app's res and theirs. aapt writes
# R.java for com.pandaflix and for every AAR's package, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/aar-res" "$t/generated-sources/r" "$t/classes" "$t/test-classes" "$t/empty-sourcepath"
res=()
pkgs=()
for f in "$t"/aars/*.aar; do
    n=$(basename "$f" .aar)
    d="$t/aar/$n"
    unzip -qo "$f" -d "$d"
    # The AARs that come with Robolectric belong to the tests alone.
    case "$n" in monitor|espresso-idling-resource) dest="$t/test-classes" ;; *) dest="$t/classes" ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/*'
    [ "$dest" = "$t/test-classes" ] && continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -d "$d/res" ]; then
        cp -r "$d/res" "$t/aar-res/$n"
        res+=(-S "$t/aar-res/$n")
    fi
done
# aapt reads framework-res of API 29: no <id name="x"/>, no format on android: attributes, and
# layouts must declare the ids they refer to.
find "$t/aar-res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g'
find "$t/aar-res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
