/*
 * Gives the search screen typed access to its input, clear and search controls, two lists
 * (recyclerView_search and recyclerView_view), and a result area holding a refreshable list and an
 * empty view. Each field is looked up once by id from the root in the constructor and stays null
 * if the id is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvitor.bear.R;

/** Views of activity_search. The mapper builds SearchBindingImpl. */
public abstract class SearchBinding extends BaseBinding {
  public final View backIcon;
  public final EditText searchEditText;
  public final View clearIcon;
  public final View searchText;
  public final RecyclerView searchList;
  public final RecyclerView viewedList;
  /**
   * resultLayout is kept apart from the lists above; this class sets no visibility, so switching
   * between them is up to the caller.
   */
  public final View resultLayout;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView resultList;
  public final View emptyLayout;

  protected SearchBinding(DataBindingComponent component, View root) {
    super(component, root);
    backIcon = root.findViewById(R.id.iv_back);
    // searchEditText is the only EditText here, so the query text is read from it; its id is
    // simply edittext.
    searchEditText = root.findViewById(R.id.edittext);
    clearIcon = root.findViewById(R.id.tv_clear);
    searchText = root.findViewById(R.id.tv_search);
    searchList = root.findViewById(R.id.recyclerView_search);
    viewedList = root.findViewById(R.id.recyclerView_view);
    resultLayout = root.findViewById(R.id.layout_result);
    refreshLayout = root.findViewById(R.id.refreshLayout);
    resultList = root.findViewById(R.id.recyclerViewResult);
    emptyLayout = root.findViewById(R.id.layout_empty);
  }
}
