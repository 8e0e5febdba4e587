#!/usr/bin/env bash
# Links the app's resources with those of its AARs (aapt2), keeping the ids of the committed
# R.java files, and writes what Robolectric needs to find the app. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")"
base=$(pwd)
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/flat $t/generated-sources/r
mkdir -p $t/aar $t/flat $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

packages=()
res_args=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # API 29's framework-res lacks android:lStar (API 31); a plain attribute keeps the field name.
    for f in $(grep -rl 'name="android:lStar"' "$dir/res" || true); do
      sed -i 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#' "$f"
    done
    aapt2 compile --dir "$dir/res" -o $t/flat/$name.zip
    res_args+=(-R $t/flat/$name.zip)
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

aapt2 compile --dir src/main/res -o $t/flat/app.zip

# One line per id field of the committed R classes (styleable aside), all in the app's package.
awk '
  /static final class/ { type = $5; next }
  type != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
    gsub(";", "", $6); printf "com.quarivio.examupdate:%s/%s = 0x%08x\n", type, $4, $6
  }' src/main/java/com/quarivio/examupdate/R.java src/main/java/androidx/recyclerview/R.java \
  > $t/stable-ids.txt

extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o $t/resources.ap_ -I $framework \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --non-final-ids \
  --java $t/generated-sources/r --stable-ids $t/stable-ids.txt \
  --extra-packages "$extra" "${res_args[@]}" -R $t/flat/app.zip
rm -f $t/generated-sources/r/com/quarivio/examupdate/R.java $t/generated-sources/r/androidx/recyclerview/R.java

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.quarivio.examupdate
PROPS
