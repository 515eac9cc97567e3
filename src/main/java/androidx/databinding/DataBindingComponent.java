package androidx.databinding;

/**
 * The app's binding component: it would hand the bindings the instances of binding adapters that
 * are instance methods. The app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
