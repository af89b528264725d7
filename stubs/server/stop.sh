#!/bin/sh
# Stops the local replacement server (the stand-in for the app's, the SDKs' and the GIF search
# backends) that start.sh started for DIR, by the pid it recorded.
# Usage: stubs/server/stop.sh [DIR (target/stub-server)]
DIR=${1:-target/stub-server}
if [ -f "$DIR/server.pid" ]; then
    PID=$(cat "$DIR/server.pid")
    kill "$PID" 2>/dev/null && echo "stopped pid $PID" || echo "pid $PID was not running"
    rm -f "$DIR/server.pid"
else
    echo "no server.pid in $DIR"
fi
