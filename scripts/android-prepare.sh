#!/usr/bin/env bash
# Build step run by Maven at generate-sources: turns the AAR dependencies into class folders,
# rewrites the support-library ones to AndroidX, links all resources with Debian's aapt into R
# classes and a resource package for Robolectric, and readies the Kotlin synthetic-views plugin.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
tools=$target/tools
work=$target/aar-unpacked
framework=/usr/share/android-framework-res/framework-res.apk
# Support-library AARs that jetifier rewrites to AndroidX.
jetify='superrecyclerview|material-dialogs|materialprogressbar|bumptech'

rm -rf "$work" "$target/classes" "$target/kotlin-classes" "$target/android-test-classes" "$target/generated-sources/r"
mkdir -p "$work/jetified" "$target/classes" "$target/android-test-classes" "$target/generated-sources/r"

toolcp=$(ls "$tools"/*.jar | grep -v -e jarjar -e android-extensions | tr '\n' ':')
pairs=()
for aar in "$aars"/main/*.aar; do
  if [[ $(basename "$aar") =~ $jetify ]]; then pairs+=("$aar" "$work/jetified/$(basename "$aar")"); fi
done
java -cp "$toolcp" "$base/scripts/Jetify.java" "${pairs[@]}"

# Unpacks one AAR and puts its classes into the given folder.
explode() {
  local aar=$1 dest=$2 dir
  dir=$work/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
  done
  echo "$dir"
}

resargs=()
packages=com.apploading.meteoclim
for aar in "$aars"/main/*.aar; do
  name=$(basename "$aar")
  [ -f "$work/jetified/$name" ] && aar=$work/jetified/$name
  dir=$(explode "$aar" "$target/classes")
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
for aar in "$aars"/all/*.aar; do
  [ -f "$aars/main/$(basename "$aar")" ] || explode "$aar" "$target/android-test-classes" > /dev/null
done
rm -rf "$target/classes/META-INF/versions"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  -A "$base/src/main/assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --custom-package apploading.android --extra-packages "$packages"

mkdir -p "$target/android-test-classes/com/android/tools"
cat > "$target/android-test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.apploading.meteoclim
PROPS

# The synthetic-views plugin is built for the embeddable compiler; the Maven plugin runs the plain one.
echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$work/jarjar.rules"
java -cp "$(ls "$tools"/jarjar-*.jar "$tools"/asm*.jar | tr '\n' ':')" org.pantsbuild.jarjar.Main \
  process "$work/jarjar.rules" "$(ls "$tools"/kotlin-android-extensions-*.jar | grep -v androidx)" \
  "$tools/kotlin-android-extensions-androidx.jar"
