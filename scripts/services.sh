#!/usr/bin/env bash
# start|stop the backend stand-in (stubs/server, on 127.0.0.1:8089 or $SERVER_PORT) and Debian's mosquitto (the MQTT
# broker, 127.0.0.1:1883) in the background. Installs nothing (scripts/setup.sh does); builds the server's jar when
# it is missing or older than its sources. Pid and log files: target/services/.
set -e
cd "$(dirname "$0")/.."
run=target/services
jar=stubs/server/target/server.jar
port=${SERVER_PORT:-8089}
mkdir -p "$run"

answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

alive() { [ -f "$run/$1.pid" ] && kill -0 "$(cat "$run/$1.pid")" 2>/dev/null; }

stop_one() {
    if alive "$1"; then
        pid=$(cat "$run/$1.pid")
        kill "$pid"
        for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
    fi
    rm -f "$run/$1.pid"
}

wait_for() { # name port
    for _ in $(seq 100); do
        answers "$2" && return 0
        alive "$1" || break
        sleep 0.2
    done
    echo "services: $1 did not start on port $2; its log, $run/$1.log:" >&2
    cat "$run/$1.log" >&2
    exit 1
}

case "$1" in
start)
    if [ ! -f "$jar" ] || [ -n "$(find stubs/server/pom.xml stubs/server/data.json stubs/server/src -newer "$jar")" ]; then
        mvn -q -B -f stubs/server/pom.xml package
    fi
    stop_one server
    if ! alive mosquitto && answers 1883; then
        echo "services: a broker already answers on 127.0.0.1:1883; using it"
    elif ! alive mosquitto; then
        mosquitto=$(command -v mosquitto || echo /usr/sbin/mosquitto)
        "$mosquitto" -c stubs/server/mosquitto.conf </dev/null >"$run/mosquitto.log" 2>&1 &
        echo $! >"$run/mosquitto.pid"
        wait_for mosquitto 1883
    fi
    if answers "$port"; then
        echo "services: port $port is taken by another program; stop it or set SERVER_PORT" >&2
        exit 1
    fi
    java -jar "$jar" "$port" </dev/null >"$run/server.log" 2>&1 &
    echo $! >"$run/server.pid"
    wait_for server "$port"
    echo "services: server stand-in on http://127.0.0.1:$port, MQTT broker on 127.0.0.1:1883"
    ;;
stop)
    stop_one server
    stop_one mosquitto
    ;;
*)
    echo "usage: scripts/services.sh start|stop" >&2
    exit 2
    ;;
esac
