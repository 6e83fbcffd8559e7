#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AAR libraries into target/classes,
# links their resources and the app's with Debian's aapt2 into target/app.apk, generates the
# libraries' R classes, and writes Robolectric's test_config.properties. The app's R.java is the
# committed one: its ids are handed to aapt2 as stable ids and checked afterwards.
set -euo pipefail
t=target
app=com.talvovan.global.gamingvpn.ffvpn.gamersvpn
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/flat $t/generated-sources/r
mkdir -p $t/aar $t/flat $t/classes $t/generated-sources/r $t/test-classes/com/android/tools

# dependency:build-classpath lists dependents first; aapt2 wants dependencies first
res=() packages=()
IFS=: read -ra aars < $t/aars.txt || true
for ((i = ${#aars[@]} - 1; i >= 0; i--)); do
  aar=${aars[i]} d=$t/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $jar ]] && unzip -q -o "$jar" -d $t/classes
  done
  if [[ -d $d/res ]]; then
    aapt2 compile --dir "$d/res" -o "$t/flat/$(basename "$d").zip"
    res+=(-R "$t/flat/$(basename "$d").zip")
  fi
  [[ -f $d/R.txt ]] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip

# stable ids from the committed R.java: "package:type/name = 0x7f..."
awk -v p=$app '/static final class/ {type=$5} /static final int/ {name=$5; if (type=="style") gsub("_", ".", name);
  sub(";", "", $7); printf "%s:%s/%s = 0x%08x\n", p, type, name, $7}' \
  src/main/java/com/talvovan/global/gamingvpn/ffvpn/gamersvpn/R.java > $t/stable-ids.txt

aapt2 link -o $t/app.apk -I $framework --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${res[@]}" -R $t/flat/app.zip -A src/main/assets --stable-ids $t/stable-ids.txt \
  --java $t/generated-sources/r --custom-package "${packages[0]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]:1}")" --output-text-symbols $t/R.txt

# every shipped resource named in R.java must have kept its id
awk 'NR==FNR {split($1, a, "[:/]"); n=a[3]; gsub("\\.", "_", n); want[a[2] " " n]=$3; next}
  ($2 " " $3) in want && want[$2 " " $3] != $4 {print "id changed: " $2 "/" $3; bad=1}
  END {exit bad}' $t/stable-ids.txt $t/R.txt

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
PROPS
