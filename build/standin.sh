#!/usr/bin/env bash
# For the translation stand-in (stubs/standin): a certificate for the hosts the engine names, a trust store
# that holds it, and a hosts file that sends those names to 127.0.0.1. The JVM reads the last two through
# -Djavax.net.ssl.trustStore and -Djdk.net.hosts.file (pom.xml, surefire's argLine).
set -euo pipefail
dir=$(cd "$(dirname "$0")/.." && pwd)/target/standin
hosts="translate.googleapis.com clients5.google.com mymemory.translated.net"
mkdir -p "$dir"
echo "127.0.0.1 localhost $(hostname) $hosts" > "$dir/hosts"
[ -f "$dir/trust.jks" ] && exit 0
san=$(for h in $hosts localhost; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext "SAN=${san%,}" -keystore "$dir/server.jks" -storepass standin -keypass standin -storetype JKS
keytool -exportcert -alias standin -keystore "$dir/server.jks" -storepass standin -file "$dir/standin.cer"
keytool -importcert -noprompt -alias standin -file "$dir/standin.cer" -keystore "$dir/trust.jks" \
  -storepass standin -storetype JKS
