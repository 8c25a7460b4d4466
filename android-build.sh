#!/bin/sh
# Called by Maven in generate-sources (argument: the JDK's home). Unpacks the AndroidX AARs that
# maven-dependency-plugin copied to target/aars, has Debian's aapt make R and the resource package,
# writes Robolectric's test_config.properties and builds the native-lib stand-in for this JVM.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/native" "$T/test-classes/com/android/tools"
RES="" PKGS=""
for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$T/classes"
    [ ! -d "$d/res" ] || RES="$RES -S $d/res"
    PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
rm -rf "$T/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/app.ap_" \
    --extra-packages "$PKGS"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.melbelia.screencast.deviceinfo.screenmirroring
PROPS
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" stubs/native-lib.c -o "$T/native/libnative-lib.so"
