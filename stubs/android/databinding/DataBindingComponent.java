/* Stand-in for the DataBindingComponent interface the data binding compiler generates (not served):
   the tree's binding adapters are all static, so the component carries no adapter getters. */
package android.databinding;

public interface DataBindingComponent {
}
