// Stand-in for the app framework's environment: messages to the registered controllers and
// notifications to their receivers, on the caller's thread; pages started by class name on the
// current page host. A page that is not in this module (another module's page, such as the game
// page or a user's home) is not rebuilt: the request is recorded in recordedRequests and nothing
// shows.
package cn.brivovia.genericframework.basic;

import android.app.Activity;
import android.os.Bundle;

import cn.brivovia.genericframework.host.PageHostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Environment {
    private final Map<String, BaseController> controllers = new HashMap<>();
    private final Map<String, List<INotify>> receivers = new HashMap<>();
    private Activity currentActivity;

    /** The page requests that showed nothing, oldest first. */
    public final List<PageRequest> recordedRequests = new ArrayList<>();

    public static final class PageRequest {
        public final String className;
        public final Bundle args;

        PageRequest(String className, Bundle args) {
            this.className = className;
            this.args = args;
        }
    }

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

    /**
     * Shows the page of this class on the current page host. The last two arguments (every caller
     * passes false, 3) are host options that the callers don't explain; the stand-in uses none.
     */
    public void startFragment(String className, Bundle args, boolean option, int mode) {
        if (!(currentActivity instanceof PageHostActivity)
                || !((PageHostActivity) currentActivity).startFragment(className, args)) {
            recordRequest(className, args);
        }
    }

    private void recordRequest(String className, Bundle args) {
        recordedRequests.add(new PageRequest(className, args));
    }

    /** Closes the top page of the current page host. */
    public void goBack() {
        if (currentActivity instanceof PageHostActivity) {
            ((PageHostActivity) currentActivity).goBack();
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
