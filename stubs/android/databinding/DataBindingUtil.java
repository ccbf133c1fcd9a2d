// Stand-in for the data-binding runtime's DataBindingUtil (android.databinding): sets the layout as
// the activity's content and binds it with the binding class named after the layout (layout
// activity_foo_bar -> <package>.databinding.ActivityFooBarBinding, through its static bind(View)),
// as the data-binding compiler names them. Only the members the project uses.
package android.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        Resources resources = activity.getResources();
        String className = resources.getResourcePackageName(layoutId) + ".databinding."
                + bindingName(resources.getResourceEntryName(layoutId));
        try {
            Class<?> bindingClass = Class.forName(className, true, activity.getClassLoader());
            Method bind = bindingClass.getMethod("bind", View.class);
            return (T) bind.invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class " + className, e);
        }
    }

    /** activity_mei_ri_yi_ju_two -> ActivityMeiRiYiJuTwoBinding */
    private static String bindingName(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (part.length() > 0) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }
}
