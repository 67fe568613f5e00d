#!/bin/bash
# Makes R (for the app and for each library package) and the resource APK that Robolectric
# reads, with Debian's aapt, from src/main/res and the res/ of every AAR that the build unpacked.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/assets"

# The merged manifest: Gradle's ${applicationId} placeholder is the package.
sed 's/\${applicationId}/me.brilalia/g' src/main/AndroidManifest.xml > "$out/AndroidManifest.xml"

resources=(-S src/main/res)
packages=()
rm -rf "$out/library-res"
for aar in "$out"/aar/*/; do
    [ -f "$aar/AndroidManifest.xml" ] || continue
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # This aapt predates forms that newer libraries use: <id name=".."/>, a format on an
        # android: attribute, and an @id/ named before its @+id/; a copy of the res/ is written
        # in the older forms.
        res="$out/library-res/$(basename "$aar")"
        mkdir -p "$res" && cp -r "$aar/res/." "$res/"
        find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        resources+=(-S "$res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^me\.brilalia$' | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$out/AndroidManifest.xml" "${resources[@]}" -I "$framework" \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$out/AndroidManifest.xml
android_merged_assets=$out/assets
android_custom_package=me.brilalia
PROPS
