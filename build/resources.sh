#!/usr/bin/env bash
# The build's resources step (run by Maven in generate-sources): puts each AAR's classes on the
# class path, then compiles the app's res/ with every AAR's res/ through Debian's aapt into R
# classes (the app's package and each library's) and the resources .ap_ that Robolectric reads.
set -euo pipefail
target=$1
base=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resources=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
    rm -rf "${file%.aar}" && unzip -q -o "$file" -d "${file%.aar}"
done
for aar in "$target"/aar/*/; do
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && jar xf "$aar/classes.jar")
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # This aapt knows no <id name="..."/> tag; the <item> form means the same.
        find "$aar/res" -path '*/values*' -name '*.xml' -exec \
            sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        resources+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aar-test/*/; do
    [ -f "$aar/classes.jar" ] && (cd "$target/test-classes" && jar xf "$aar/classes.jar")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resources[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
