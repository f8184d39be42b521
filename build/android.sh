#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin at "initialize"):
#  1. unpacks the AAR libraries that maven-dependency-plugin copied to target/aar/{main,test}:
#     their classes go to target/classes (test-only ones to target/test-classes), their res to aapt;
#  2. links the manifest, res/ and assets/ with Debian's aapt into target/resources.ap_ and R.java
#     (for com.tg.dsp and for each AAR's own package);
#  3. copies the sources that build/excluded.txt does not list to target/src-included;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-unpacked" "$t/generated-sources/r"

unpack() { # unpack AAR $1 into its folder, classes into $2
    local aar=$1 dest=$2 name
    name=$(basename "$aar" .aar)
    local dir=$t/aar-unpacked/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 does not know the <id name="x"/> shorthand of newer AARs
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$dir/.done"
    fi
}

res_args=()
packages=()
for aar in "$t"/aar/main/*.aar; do
    unpack "$aar" "$t/classes"
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$t"/aar/test/*.aar; do
    [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

mkdir -p src/main/assets
# pdf.js for assets/pdf/web/viewer.html, from the npm package pdfjs-dist (fetched, not committed)
if [ ! -f src/main/assets/pdf/build/pdf.worker.min.js ]; then
    (cd "$t" && npm pack -q pdfjs-dist@3.11.174 >/dev/null && tar xzf pdfjs-dist-3.11.174.tgz package/build/pdf.min.js package/build/pdf.worker.min.js)
    mkdir -p src/main/assets/pdf/build && cp "$t"/package/build/pdf.min.js "$t"/package/build/pdf.worker.min.js src/main/assets/pdf/build/
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" -A src/main/assets

# Sources in the build: everything under src/main/java but what build/excluded.txt lists
rm -rf "$t/src-included"
mkdir -p "$t/src-included"
( cd src/main/java && tar cf - --exclude-from="$base/build/excluded.txt" . ) | ( cd "$t/src-included" && tar xf - )

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.tg.dsp
EOF
