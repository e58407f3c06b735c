#!/usr/bin/env bash
# Called by pom.xml in generate-sources with the build dir: unpacks the AARs (classes into classes/), packages
# all resources with aapt into resources.ap_, writes each library's R (the symbols of its R.txt, ids from the
# packaged table) into generated-sources/r (the app's R is the hand-kept src/main/java/com/welvitor/bear/R.java),
# and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
B=$(realpath -m "$1"); X=$B/aar/x; G=$B/generated-sources/r
rm -rf "$X" "$G" "$B/assets"; mkdir -p "$X/syms" "$G" "$B/classes" "$B/assets" "$B/test-classes/com/android/tools"
res=(-S src/main/res)
for f in "$B"/aar/*.aar; do
  d=$X/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$B/classes"; done
  [ ! -s "$d/R.txt" ] || cat "$d/R.txt" >> "$X/syms/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  [ ! -d "$d/assets" ] || cp -r "$d/assets/." "$B/assets/"
  [ -d "$d/res" ] || continue
  # aapt1 fix-ups: <id name> in values, format= on redeclared android: attrs, ids used before declared
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
done
[ ! -d src/main/assets ] || cp -r src/main/assets/. "$B/assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A "$B/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$X" --output-text-symbols "$X" -F "$B/resources.ap_"
for s in "$X"/syms/*; do
  p=$(basename "$s"); mkdir -p "$G/${p//.//}"
  awk -v p="$p" 'NR == FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
    !seen[$2 " " $3]++ && ($2 " " $3) in v { f[$2] = f[$2] "    public static " $1 " " $3 " = " v[$2 " " $3] ";\n" }
    END { print "package " p ";\npublic final class R {"; for (t in f) print "  public static final class " t " {\n" f[t] "  }"; print "}" }' \
    "$X/R.txt" "$s" > "$G/${p//.//}/R.java"
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' "$B/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" "$B/assets" > "$B/test-classes/com/android/tools/test_config.properties"
