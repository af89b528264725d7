#!/bin/sh
# Starts the local replacement server that stands in for the app's backend, the nutrition SDK's
# backend, the program SDK's two backends, the link SDK's service and the GIF search service
# (server.py beside this file).
# Once per DIR it makes a self-signed certificate for every host name the code uses, a PKCS12
# truststore holding it and a hosts file mapping those names to BIND, for a JVM run with
#   -Djdk.net.hosts.file=DIR/hosts -Djavax.net.ssl.trustStore=DIR/truststore.p12
#   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
# Usage: stubs/server/start.sh [DIR (target/stub-server)] [PORT (443)]
# Environment: BIND (127.0.0.1; another 127.x.y.z keeps parallel runs apart), STATE (a JSON file
# that keeps what is stored across restarts; none by default).
set -eu
HERE=$(cd "$(dirname "$0")" && pwd)
DIR=${1:-target/stub-server}
PORT=${2:-443}
BIND=${BIND:-127.0.0.1}
HOSTS="dna.fitcoach.example devapp.fitcoach.example nutrition.vendor.example stage-nutrition.vendor.example \
nutrition.api.example stage-nutrition.api.example pe.host-one.example stage-pe.host-one.example host-two.example \
staging.host-two.example engine-service.example test.engine-service.example workout-service.example \
preprod.workout-service.example api.giphy.com api2.branch.io"
mkdir -p "$DIR"
DIR=$(cd "$DIR" && pwd)
if [ ! -s "$DIR/truststore.p12" ]; then
    SAN=""
    for h in $HOSTS; do SAN="${SAN}DNS:$h,"; done
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=local-stub-backend" \
        -addext "subjectAltName=${SAN}IP:127.0.0.1" -addext "basicConstraints=critical,CA:TRUE" \
        -keyout "$DIR/key.pem" -out "$DIR/cert.pem" 2>/dev/null
    rm -f "$DIR/truststore.p12"
    keytool -importcert -noprompt -alias local-stub-backend -file "$DIR/cert.pem" -keystore "$DIR/truststore.p12" \
        -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
echo "$BIND $HOSTS" | tr -s ' ' > "$DIR/hosts"
if [ -f "$DIR/server.pid" ] && kill -0 "$(cat "$DIR/server.pid")" 2>/dev/null; then
    echo "already running: pid $(cat "$DIR/server.pid")"
else
    nohup python3 "$HERE/server.py" --port "$PORT" --bind "$BIND" --cert "$DIR/cert.pem" --key "$DIR/key.pem" \
        ${STATE:+--state "$STATE"} > "$DIR/server.log" 2>&1 &
    echo $! > "$DIR/server.pid"
    i=0
    until curl -s -o /dev/null --cacert "$DIR/cert.pem" --resolve "dna.fitcoach.example:$PORT:$BIND" \
            "https://dna.fitcoach.example:$PORT/api/v1/utils/countryList"; do
        i=$((i + 1))
        if [ $i -gt 100 ] || ! kill -0 "$(cat "$DIR/server.pid")" 2>/dev/null; then
            echo "server did not start, see $DIR/server.log" >&2
            exit 1
        fi
        sleep 0.1
    done
    echo "started: pid $(cat "$DIR/server.pid") on https://$BIND:$PORT"
fi
echo "-Djdk.net.hosts.file=$DIR/hosts -Djavax.net.ssl.trustStore=$DIR/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12"
