#!/usr/bin/env bash
# For the translation stand-in (stubs/standin): a certificate for the hosts the engine names, a trust store
# that holds it, and a hosts file that sends those names to this machine. The JVM reads the last two through
# -Djavax.net.ssl.trustStore and -Djdk.net.hosts.file (pom.xml, surefire's argLine) and a loopback address to listen on.
set -euo pipefail
dir=$(cd "$(dirname "$0")/.." && pwd)/target/standin
hosts="translate.googleapis.com clients5.google.com mymemory.translated.net"
mkdir -p "$dir"
# The stand-in listens on the loopback address given here (one a checkout, so that two checkouts can test at once).
address=${STANDIN_ADDRESS:-127.0.$(( $(printf %s "$dir" | cksum | cut -d' ' -f1) % 250 + 1 )).1}
printf '127.0.0.1 localhost %s\n%s %s\n' "$(hostname)" "$address" "$hosts" > "$dir/hosts"
[ -f "$dir/trust.jks" ] && exit 0
san=$(for h in $hosts localhost; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext "SAN=${san%,}" -keystore "$dir/server.jks" -storepass standin -keypass standin -storetype JKS
keytool -exportcert -alias standin -keystore "$dir/server.jks" -storepass standin -file "$dir/standin.cer"
keytool -importcert -noprompt -alias standin -file "$dir/standin.cer" -keystore "$dir/trust.jks" \
  -storepass standin -storetype JKS
