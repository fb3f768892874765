#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (classes onto the class path), then links the app's and the
# libraries' resources with Debian's aapt: R for the app and each library package, and the
# resource apk (with the assets) that Robolectric loads.
set -euo pipefail
target=$1 framework=$2
res=() packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*'
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
