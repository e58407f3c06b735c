package androidx.databinding;

// The empty interface the data binding build step would generate (no binding adapters here).
public interface DataBindingComponent {
}
