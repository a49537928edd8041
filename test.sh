#!/usr/bin/env bash
# Runs the program against the stand-in and checks what it prints.
node stubs/players.js & trap "kill $!" EXIT
pass=0 fail=0 A="http://localhost:8089/alloha/?season=3&episode=1&token=t"
run() {
  out=$(mvn -q compile exec:java -Dexec.args="$1" 2>&1); shift
  for s in "$@"; do [[ $out == *"$s"* ]] && ((++pass)) || { ((++fail)); echo "missing: $s"; }; done
}
run "http://localhost:8089/kodik/s/12/ab/720p $A" "hls/12/ab}" "hls/120/abf}" "language=null" \
  "t/3001/a1}, subtitles=[], isDefault=true" "b2}, subtitles=[], isDefault=false"
run "http://localhost:8089/none $A" "Result 1: null"
run "${A/season=3&/}" "No file list entry"
echo "$pass passed, $fail failed"; [ $fail = 0 ]
