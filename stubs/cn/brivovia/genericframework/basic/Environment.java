// Stand-in for the app framework's environment: messages to the registered controllers and
// notifications to their receivers, on the caller's thread.
package cn.brivovia.genericframework.basic;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Environment {
    private final Map<String, BaseController> controllers = new HashMap<>();
    private final Map<String, List<INotify>> receivers = new HashMap<>();

    /** Registers the controller for every message id of its @RegisterMessages. */
    public void registerController(BaseController controller) {
        RegisterMessages messages = controller.getClass().getAnnotation(RegisterMessages.class);
        for (String id : messages.value()) {
            controllers.put(id, controller);
        }
    }

    public Bundle sendMessageSync(String id) {
        return sendMessageSync(id, null);
    }

    /** The controller's answer, or null when no controller answers the id. */
    public Bundle sendMessageSync(String id, Bundle bundle) {
        BaseController controller = controllers.get(id);
        return controller == null ? null : controller.handleMessageSync(id, bundle);
    }

    public void sendMessage(String id, Bundle bundle, IResultListener listener) {
        BaseController controller = controllers.get(id);
        if (controller != null) {
            controller.handleMessage(id, bundle, listener);
        }
    }

    public synchronized void registerNotification(String id, INotify receiver) {
        List<INotify> list = receivers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            receivers.put(id, list);
        }
        if (!list.contains(receiver)) {
            list.add(receiver);
        }
    }

    public synchronized void unregisterNotification(String id, INotify receiver) {
        List<INotify> list = receivers.get(id);
        if (list != null) {
            list.remove(receiver);
        }
    }

    public void sendNotification(Notification notification) {
        List<INotify> list;
        synchronized (this) {
            List<INotify> registered = receivers.get(notification.mId);
            list = registered == null ? new ArrayList<INotify>() : new ArrayList<>(registered);
        }
        for (INotify receiver : list) {
            receiver.onNotify(notification);
        }
    }
}
