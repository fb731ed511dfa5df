#!/usr/bin/env bash
# Does what Maven cannot do for an Android app; run by the pom in generate-sources.
# 1. Unpacks each AAR and puts its classes (classes.jar, libs/*.jar) into target/classes, or
#    target/test-classes for the test-scope AARs. SmartRefreshLayout is jetified first.
# 2. Links src/main/res with every AAR's res using Debian's aapt into R classes (app and library
#    packages) and a resource table, pinning the committed androidx/cardview/R.java's ids.
# 3. Writes Robolectric's test_config.properties.
# Arguments: the project folder, the Jetifier class path.
set -euo pipefail
base=$1
jetcp=$2
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar
gen=$target/generated-sources/r

if [ ! -f "$unpacked/.done" ]; then
    rm -rf "$unpacked" "$target/jetified"
    mkdir -p "$unpacked/main" "$unpacked/test" "$target/classes" "$target/test-classes" "$target/jetified"
    # SmartRefreshLayout 2.0.5 is compiled against the old support library.
    java -cp "$jetcp" "$base/tools/Jetify.java" "$target/jetified" "$target"/aars/refresh-*.aar
    cp "$target"/jetified/*.aar "$target/aars/"
    for scope in main test; do
        out=$target/classes
        src=$target/aars
        if [ $scope = test ]; then out=$target/test-classes; src=$target/test-aars; fi
        for f in "$src"/*.aar; do
            [ -f "$f" ] || continue
            # test-aars holds the main AARs too: keep those (SmartRefreshLayout jetified) in classes.
            [ $scope = test ] && [ -f "$target/aars/$(basename "$f")" ] && continue
            d=$unpacked/$scope/$(basename "$f" .aar)
            mkdir -p "$d"
            unzip -q -o "$f" -d "$d"
            for j in "$d"/classes.jar "$d"/libs/*.jar; do
                [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF'
            done
        done
    done
    # aapt v1 rejects <id name=".."/> and a format on <attr name="android:..">.
    find "$unpacked/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g'
    touch "$unpacked/.done"
fi

# The committed cardview R names fixed ids: make aapt assign exactly those.
mkdir -p "$target/pinned-res/values"
awk 'BEGIN { print "<resources>" }
     /class (color|dimen|style) / { type = $5; next }
     /class / { type = "" }
     type != "" && /static final int/ {
         name = $5; value = $7; sub(/;/, "", value)
         if (type == "style") gsub(/_/, ".", name)
         printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, value
     }
     END { print "</resources>" }' "$base/src/main/java/androidx/cardview/R.java" > "$target/pinned-res/values/public.xml"

packages=""
resdirs=(-S "$base/src/main/res" -S "$target/pinned-res")
assets=()
for d in "$unpacked"/main/*/; do
    [ -d "$d/res" ] && resdirs+=(-S "$d/res")
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ "$p" != androidx.cardview ] && packages="$packages:$p"
    fi
done
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "${packages#:}"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
PROPS
