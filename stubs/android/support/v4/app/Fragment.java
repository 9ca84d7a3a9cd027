// Compile-time stand-in for the old support library's Fragment, which arouter-compiler looks up by name.
package android.support.v4.app;

public class Fragment {
}
