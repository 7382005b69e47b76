package jxzn.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Publishes the pushes that MainActivity handles: {"code":1,"message":"","typeStatus":n,"data":{...}} on the topic
 * ZLB_Whole (every client) or on the topic named by a user's id. A broker that does not answer costs the push, not
 * the request.
 */
final class Push {

    static final String WHOLE = "ZLB_Whole";

    private final String broker;
    private MqttClient client;

    Push(String broker) {
        this.broker = broker;
    }

    /** A push to every client. */
    boolean toAll(int typeStatus, Object data) {
        return publish(WHOLE, message(typeStatus, data));
    }

    /** A push to the user with this id. */
    boolean toUser(Object userId, int typeStatus, Object data) {
        return publish(String.valueOf(userId), message(typeStatus, data));
    }

    static String message(int typeStatus, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", 1);
        message.put("message", "");
        message.put("typeStatus", typeStatus);
        message.put("data", data);
        return JSON.toJSONString(message, SerializerFeature.DisableCircularReferenceDetect);
    }

    synchronized boolean publish(String topic, String payload) {
        try {
            if (client == null) {
                client = new MqttClient(broker, "jxzn-server-" + System.currentTimeMillis(), new MemoryPersistence());
            }
            if (!client.isConnected()) {
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                options.setConnectionTimeout(5);
                client.connect(options);
            }
            client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
            return true;
        } catch (MqttException e) {
            System.err.println("push on " + topic + " failed: " + e);
            return false;
        }
    }
}
