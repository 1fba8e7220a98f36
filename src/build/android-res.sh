#!/usr/bin/env bash
# Run by Maven in generate-sources, as: android-res.sh main|test AAR...
# Unpacks each AAR into target/aar/<kind>, puts its classes into target/classes (test AARs into
# target/test-classes), and for main has Debian's aapt make R and target/resources.ap_ from the
# app's resources and the AARs', with the settings Robolectric reads to find them.
set -euo pipefail
kind=$1; shift
out=target/classes; [ "$kind" = test ] && out=target/test-classes
mkdir -p "$out" "target/aar/$kind"
for aar in "$@"; do
    dir=target/aar/$kind/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$out"; fi
    done
done
[ "$kind" = main ] || exit 0

res=(); packages=()
for dir in target/aar/main/*/; do
    [ -d "$dir/res" ] || continue
    # Debian's aapt v1 wants <item type="id"> where newer libraries write <id>.
    if [ -f "$dir/res/values/values.xml" ]; then
        sed -i 's/<id name=/<item type="id" name=/' "$dir/res/values/values.xml"
    fi
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p target/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" com.dravelor.gamecallrecorder \
    > target/test-classes/com/android/tools/test_config.properties
