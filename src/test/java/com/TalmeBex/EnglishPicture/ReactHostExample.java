package com.TalmeBex.EnglishPicture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ViewManagerPropertyUpdater;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the app's React Native host and its JS side: a host Activity, a React context resumed with
 * it over a bridge whose JS side prints what it gets, and GMAdManageReactPackage's modules and view
 * manager driven by the space-separated calls of -Djs, e.g.
 * mvn -q test -Dtest=ReactHostExample -Djs="RNABUDRewardedVideo.loadAD RNABUDRewardedVideo.showAD"
 */
@RunWith(RobolectricTestRunner.class)
public class ReactHostExample {
    /**
     * These calls run in this order when -Djs is not given. All the banner props come before
     * loadBanner.
     */
    static final String ALL_JOBS = "GMAdManage.GMLoadConfig RNABUDRewardedVideo.loadAD RNABUDRewardedVideo.showAD"
            + " RNABUInterstitialProAd.loadAD RNABUInterstitialProAd.showAD RNABUInterstitialProSplashAd.loadAD"
            + " RNABUADBannerView.adSlotID='947386250' RNABUADBannerView.adWidth=320 RNABUADBannerView.adHeight=50"
            + " RNABUADBannerView.loadBanner RNABUDSplash.showAD";
    /**
     * The React tag of the banner component; view events read "view 11 NAME".
     */
    static final int BANNER_TAG = 11;

    /** What the JS side got, in order: "event NAME" for a device event, "view ID NAME" for a view event. */
    final List<String> received = new ArrayList<>();
    /**
     * Insertion order is the package's creation order, which the package test compares.
     */
    final Map<String, NativeModule> modules = new LinkedHashMap<>();
    final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    final List<Activity> started = new ArrayList<>();
    Activity hostActivity;
    ReactApplicationContext reactContext;
    View banner;
    /**
     * Only run() prints, so the other tests stay quiet.
     */
    private boolean printing;

    @Test
    public void run() throws Exception {
        printing = true;
        // Log output from the modules goes to stdout, interleaved with the calls.
        ShadowLog.stream = System.out;
        open();
        for (String call : System.getProperty("js", ALL_JOBS).trim().split("\\s+")) {
            call(call);
        }
        passTenSeconds();
    }

    /** Starts the app as its React host does; the mediation config has not been fetched yet. */
    ReactHostExample open() throws Exception {
        // The stub keeps its config state in statics. They are reset so every host starts without
        // a config, which the first log line of the load-config test depends on.
        Field configLoaded = GMMediationAdSdk.class.getDeclaredField("configLoaded");
        configLoaded.setAccessible(true);
        configLoaded.setBoolean(null, false);
        Field waiting = GMMediationAdSdk.class.getDeclaredField("waiting");
        waiting.setAccessible(true);
        ((List<?>) waiting.get(null)).clear();

        SoLoader.setInTestMode();
        // Frames come as the clock passes, not each time the looper idles: the banner asks for every frame.
        ShadowChoreographer.setPaused(true);
        hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The bridge is attached first. The resume then makes hostActivity the current Activity
        // the modules see, and tests remove it again with onHostDestroy.
        reactContext.initializeWithInstance(bridge());
        reactContext.onHostResume(hostActivity);
        ReactPackage reactPackage = new GMAdManageReactPackage();
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
            modules.put(module.getName(), module);
        }
        for (Object manager : reactPackage.createViewManagers(reactContext)) {
            viewManagers.put(((ViewManager) manager).getName(), (ViewManager) manager);
        }
        return this;
    }

    /**
     * Runs one call: Name.method calls a @ReactMethod, RNABUADBannerView.prop=value sets a @ReactProp
     * and RNABUADBannerView.command sends a command; an Activity that it started is launched.
     */
    @SuppressWarnings("unchecked")
    void call(String call) throws Exception {
        print("> " + call);
        // Every call needs a dot, because indexOf gives -1 otherwise and substring throws.
        String name = call.substring(0, call.indexOf('.'));
        String method = call.substring(call.indexOf('.') + 1);
        ViewManager manager = viewManagers.get(name);
        // A name that is neither a view manager nor a module gives a null module and a
        // NullPointerException.
        if (manager == null) {
            NativeModule module = modules.get(name);
            // Methods are invoked with no arguments, so only argument-less @ReactMethods can be
            // called. A method name with no match does nothing.
            for (Method each : module.getClass().getDeclaredMethods()) {
                if (each.getName().equals(method) && each.isAnnotationPresent(ReactMethod.class)) {
                    each.setAccessible(true);
                    each.invoke(module);
                }
            }
        } else if (method.contains("=")) {
            // The limit of 2 keeps any further '=' in the value.
            String[] prop = method.split("=", 2);
            // As in JS, a number unless it is quoted.
            Object value = prop[1].matches("-?[0-9.]+") ? (Object) Double.valueOf(prop[1]) : prop[1].replace("'", "");
            ViewManagerPropertyUpdater.updateProps(manager, view(manager), new ReactStylesDiffMap(JavaOnlyMap.of(prop[0], value)));
            // The JS side styles the component at the size that its ad props give.
            ViewGroup.LayoutParams style = banner.getLayoutParams();
            if (prop[0].equals("adWidth")) {
                style.width = ((Double) value).intValue();
            } else if (prop[0].equals("adHeight")) {
                style.height = ((Double) value).intValue();
            }
            banner.setLayoutParams(style);
        } else {
            // The command ID comes from the manager's commands map. A name missing from it fails
            // when it is unboxed to int.
            manager.receiveCommand(view(manager), (int) manager.getCommandsMap().get(method), null);
        }
        // Posted work such as the config, loads and closes runs first, so an Activity start has
        // been recorded before it is checked.
        settle();
        // Only one started Activity is taken per call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            started.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get());
            print("activity " + type.getSimpleName() + " started");
            // The new Activity gets to run its posted work and lay out before the views are
            // printed.
            settle();
        }
    }

    /** Lets ten seconds of clock pass, then tells which started Activity has ended. */
    void passTenSeconds() {
        // With the choreographer paused, frames come only as this clock advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (Activity activity : started) {
            if (activity.isFinishing()) {
                print("activity " + activity.getClass().getSimpleName() + " finished");
            }
        }
        settle();
    }

    /** Runs what is due on the main looper up to the next frame, then prints the views on screen. */
    void settle() {
        // One frame delay runs everything due plus a single frame.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        // The last started Activity that is not finishing is on screen; without one it is the
        // host.
        Activity onScreen = hostActivity;
        for (Activity activity : started) {
            if (!activity.isFinishing()) {
                onScreen = activity;
            }
        }
        printViews(onScreen.findViewById(android.R.id.content), "");
    }

    /** The banner component, made once through its view manager and shown in the host's screen. */
    private View view(ViewManager manager) {
        if (banner == null) {
            // The banner is created once and added at 0x0 until adWidth and adHeight restyle it.
            banner = manager.createView(BANNER_TAG, new ThemedReactContext(reactContext, hostActivity), null, null, null);
            hostActivity.addContentView(banner, new ViewGroup.LayoutParams(0, 0));
        }
        return banner;
    }

    private void printViews(View view, String indent) {
        // IDs above 0xffffff carry a package byte and so have an entry name; android.R.id.content
        // is 0x01020002 and prints as "content". NO_ID (-1) and small IDs print nothing.
        String id = view.getId() <= 0xffffff ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        print(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + id);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private void print(String line) {
        if (printing) {
            System.out.println(line);
        }
    }

    private void receive(String line) {
        received.add(line);
        print(line);
    }

    /** The bridge: its JS side takes device events and view events. */
    private CatalystInstance bridge() {
        // An exception on a React queue is rethrown so that it fails the test instead of being
        // lost.
        final Object queues = ReactQueueConfigurationImpl.create(ReactQueueConfigurationSpec.createDefault(), e -> {
            throw new RuntimeException(e);
        });
        // Any other bridge method returns false if its return type is boolean, since a null could
        // not unbox to a primitive, and null otherwise.
        return proxy(CatalystInstance.class, (self, method, args) -> {
            switch (method.getName()) {
                case "getReactQueueConfiguration":
                    return queues;
                case "getJSModule":
                    return proxy((Class<?>) args[0], (js, event, values) -> {
                        // DeviceEventEmitter's emit(name, data) becomes "event NAME". Every other
                        // JS module call, such as RCTEventEmitter.receiveEvent(tag, name, data),
                        // becomes "view TAG NAME".
                        receive(event.getName().equals("emit") ? "event " + values[0] : "view " + values[0] + " " + values[1]);
                        return null;
                    });
                default:
                    return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
