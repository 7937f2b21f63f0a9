#!/bin/sh -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'target/lib/[artifact]-[revision].[ext]'
cap=node_modules/@capacitor/android/capacitor/src/main
res="-S src/main/res -S $cap/res"
pkgs=com.getcapacitor.android
for aar in target/lib/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d && mv $d/classes.jar $d.jar
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' target/lib/*/res/values/values.xml
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -A src/main/assets -A $cap/assets -I target/lib/android-all-*.jar \
  -F target/app.ap_ -J target/gen --extra-packages $pkgs
rm target/gen/com/lorveren/chat/R.java
javac -d target/classes -cp 'target/lib/*' $(find src $cap/java target/gen -name '*.java')
java -cp 'target/lib/*:target/classes:src/test/resources' org.junit.runner.JUnitCore com.lorveren.chat.MainActivityTest
