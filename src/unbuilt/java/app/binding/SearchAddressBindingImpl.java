package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.l_2;
import androidx.databinding.p0_2;
import androidx.lifecycle.n0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.R;

import metadata.NonNull;
import metadata.Nullable;

/**
 * Generated binding for the address search layout; the toolbar's dirty state feeds into this
 * binding's flags.
 */
public class SearchAddressBindingImpl
  extends SearchAddressBinding
{
  @Nullable
  public static final p0_2.i_2 includedLayouts;
  @Nullable
  public static final SparseIntArray viewIndices;
  @NonNull
  public final LinearLayout rootLayout;
  // bit 0: included toolbar changed, bit 1: everything invalidated
  public long dirtyFlags;
  
  static
  {
    // 9 slots: slot 0 is the root, slot 1 the toolbar include, and slots 2 to 8 the views below.
    p0_2.i_2 local = new p0_2.i_2(9);
    includedLayouts = local;
    local.a(0, new String[] { "view_default_toolbar" }, new int[] { 1 }, new int[] { R.layout.view_default_toolbar });
    // view ids mapped to their slot in the bound views array
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.et_query, 2);
    viewIndices.put(R.id.tv_isfahan, 3);
    viewIndices.put(R.id.tv_tehran, 4);
    viewIndices.put(R.id.tv_qom, 5);
    viewIndices.put(R.id.tv_qazvin, 6);
    viewIndices.put(R.id.tv_tabriz, 7);
    viewIndices.put(R.id.rv_address, 8);
  }
  
  public SearchAddressBindingImpl(@Nullable l_2 bindingComponent, @NonNull View paramView)
  {
    this(bindingComponent, paramView, p0_2.k0(bindingComponent, paramView, 9, includedLayouts, viewIndices));
  }
  
  public SearchAddressBindingImpl(l_2 bindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow the base signature rather than index order; for example, slot 6 (Qazvin)
    // goes to the second city text view, which the base stores as tehranText.
    super(bindingComponent, paramView, 1, (EditText)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[8], (ViewDefaultToolbarBinding)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[4]);
    this.dirtyFlags = -1L;
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    // Registers the toolbar as observed field 0 so its changes arrive in m0.
    J0(this.toolbar);
    L0(paramView);
    h0();
  }
  
  private boolean onChangeToolbar(ViewDefaultToolbarBinding toolbar, int fieldId)
  {
    // Only toolbar field 0 marks this binding dirty; other fields are ignored.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean f0()
  {
    synchronized (this)
    {
      // Own flags are read under the lock, and the toolbar is queried afterwards without holding
      // it.
      if (this.dirtyFlags != 0L)
      {
        return true;
      }
    }
    boolean bool = this.toolbar.f0();
    if (bool) {
      return true;
    }
    return false;
  }
  
  @Override
  public void h0()
  {
    synchronized (this)
    {
      // A full invalidation replaces any partial toolbar bit.
      this.dirtyFlags = 2L;
    }
    // The toolbar is invalidated as well, so both rebind together.
    this.toolbar.h0();
    z0();
  }
  
  @Override
  public boolean m0(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeToolbar((ViewDefaultToolbarBinding)object, fieldId);
  }
  
  @Override
  public void K0(@Nullable n0_2 owner)
  {
    super.K0(owner);
    // Passes the lifecycle owner down so the toolbar's observers follow the same lifecycle.
    this.toolbar.K0(owner);
  }
  
  @Override
  public boolean e1(int variableId, @Nullable Object variable)
  {
    return true;
  }
  
  @Override
  public void m()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    // only the included toolbar has bindings to run
    p0_2.o(this.toolbar);
  }
}
