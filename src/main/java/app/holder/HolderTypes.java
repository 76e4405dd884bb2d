/*
 * Provides the RecyclerView plumbing that EasyRecyclerAndHolderView relies on. HolderAdapter asks
 * the view's HolderFactory for counts, view types, header ids and bindings, and falls back to the
 * view's item list when no factory is set. View types and header ids are the hashCode of each
 * item's class, so rows are matched and grouped by item class. When creating a holder,
 * HolderAdapter first tries the registered HolderTypes whose generic item type matches that hash,
 * then the factory, and gives the new holder the recycler. BaseHolder wraps a ViewBinding and
 * finds its hosting BaseActivity, while BindingHolderFactory inflates a binding by reflection and
 * builds a holder that forwards binding to onBind.
 */
package app.holder;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import reflect.GenericUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import app.util2.Logger;
import androidx.viewbinding.ViewBinding;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import ui.adapter.BaseViewHolder2;

public interface HolderTypes
{
    interface Reloadable
    {
        void reload();
    }

    /**
     * Supplies rows to HolderAdapter; setRecycler must be called before any count, type or bind
     * call, because those read the recycler directly.
     */
    abstract class HolderFactory extends ListObserver
    {
        private EasyRecyclerAndHolderView recycler;

        public abstract BaseHolder createHolder(int viewType, ViewGroup parent);

        public EasyRecyclerAndHolderView getRecycler()
        {
            return recycler;
        }

        /**
         * Serves as the sticky header id, so consecutive items of the same class share one header;
         * for example, two String items followed by an Integer item form two header groups.
         */
        public long getItemId(int position)
        {
            return getRecycler().getItem(position).getClass().hashCode();
        }

        public int getItemCount()
        {
            // Counting also toggles the failed view: it is shown when the list is null or empty
            // and hidden otherwise, on every count query.
            int size = recycler.getList() == null ? 0 : recycler.getList().size();
            getRecycler().showFailedView(size == 0);
            return size;
        }

        public int getItemViewType(int position)
        {
            // The item class hash returned here is the viewType that HolderType.matchesType
            // compares against in onCreateViewHolder.
            return recycler.getItem(position).getClass().hashCode();
        }

        public void bindHolderWithId(BaseHolder holder, int position)
        {
            // Header holders receive the header id, boxed as a Long, as their item instead of the
            // row's list item.
            holder.bindItem2(getItemId(position), position);
        }

        public void bindHolder(@NonNull BaseHolder holder, int position)
        {
            holder.bindItem(recycler.getItem(position), position);
        }

        public void setRecycler(EasyRecyclerAndHolderView recycler)
        {
            this.recycler = recycler;
        }

        /**
         * HolderAdapter returns this value as the sticky header holder, so the default gives a
         * null header holder.
         */
        public BaseHolder createEmptyHolder(ViewGroup parent)
        {
            return null;
        }

        public BaseHolder createFallbackHolder(int viewType, ViewGroup parent)
        {
            return null;
        }

        public BaseHolder createTypedHolder(int viewType, ViewGroup parent)
        {
            return null;
        }
    }


    /**
     * Maps one item class, given as the SS type argument of a concrete subclass, to a holder;
     * matchesType reads that argument by reflection, so a raw subclass would fail the
     * ParameterizedType cast.
     */
    abstract class HolderType<SS>
    {
        /**
         * Stays 1 unless the int constructor is used.
         */
        private int layoutType = 1;

        public HolderType()
        {
        }

        public HolderType(int layoutType)
        {
            this.layoutType = layoutType;
        }

        public abstract BaseHolder createHolder(int viewType, ViewGroup parent);

        public boolean matchesType(int viewType)
        {
            // For example, for class FooType extends HolderType<Foo>, this is true when viewType
            // equals Foo.class.hashCode(), that is, when the row holds a Foo.
            return GenericUtils.getRawClass(GenericUtils.getTypeArgument(0, (ParameterizedType) getClass().getGenericSuperclass())).hashCode() == viewType;
        }

        private EasyRecyclerAndHolderView recycler;

        public void setRecycler(EasyRecyclerAndHolderView recycler)
        {
            this.recycler = recycler;
        }
    }


    /**
     * A sticky-header adapter that reads everything from the EasyRecyclerAndHolderView it was
     * built with.
     */
    class HolderAdapter extends RecyclerView.Adapter<BaseHolder> implements StickyRecyclerHeadersAdapter<BaseHolder>
    {
        public EasyRecyclerAndHolderView recycler;

        public HolderAdapter(EasyRecyclerAndHolderView easyRecyclerAndHolderView)
        {
            this.recycler = easyRecyclerAndHolderView;
        }

        @Override
        public void onBindHeaderViewHolder(BaseHolder baseHolder, int position)
        {
            // Unlike row binding, header binding has no fallback and needs a HolderFactory on the
            // recycler.
            recycler.getHolderFactory().bindHolderWithId(baseHolder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseHolder baseHolder, int position)
        {
            if (recycler.getHolderFactory() != null)
            {
                recycler.getHolderFactory().bindHolder(baseHolder, position);
            }
            else
            {
                // Without a factory, the holder binds the list item at that position directly.
                baseHolder.bindItem(recycler.getItem(position), position);
            }
        }

        @Override
        public BaseHolder onCreateHeaderViewHolder(ViewGroup parent)
        {
            return recycler.getHolderFactory().createEmptyHolder(parent);
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            BaseHolder baseHolder;
            // Registered HolderTypes are checked in order and the first one whose item class
            // matches wins; the factory is asked only if none matches.
            if (recycler.getArrayConvertViewHolders() != null)
            {
                for (HolderType arrayConvertViewHolder : recycler.getArrayConvertViewHolders())
                {
                    if (arrayConvertViewHolder.matchesType(viewType))
                    {
                        baseHolder = arrayConvertViewHolder.createHolder(viewType, parent);
                        // Each new holder gets the recycler so it can reach the list view through
                        // getRecycler.
                        baseHolder.setRecycler(recycler);
                        return baseHolder;
                    }
                }
            }
            baseHolder = recycler.getHolderFactory().createHolder(viewType, parent);
            baseHolder.setRecycler(recycler);
            return baseHolder;
        }

        @Override
        public long getHeaderId(int position)
        {
            if (recycler.getHolderFactory() != null)
            {
                return recycler.getHolderFactory().getItemId(position);
            }
            else
            {
                // The fallback header id is the item class hash, the same value the factory's
                // default getItemId gives.
                return recycler.getItem(position).getClass().hashCode();
            }
        }

        @Override
        public int getItemCount()
        {
            if (recycler.getHolderFactory() != null)
            {
                return recycler.getHolderFactory().getItemCount();
            }
            else
            {
                // Without a factory the failed view is not toggled; the count is just the list
                // size, or 0 for a null list.
                return recycler.getList() == null ? 0 : recycler.getList().size();
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            if (recycler.getHolderFactory() != null)
            {
                return recycler.getHolderFactory().getItemViewType(position);
            }
            else {
                return recycler.getItem(position).getClass().hashCode();
            }
        }


    }

    /**
     * Empty callback hooks that HolderFactory inherits, so subclasses override only the ones they
     * use.
     */
    abstract class ListObserver
    {
        public void onChanged(StickyRecyclerHeadersDecoration list)
        {
        }

        public void onItemRangeInserted(StickyRecyclerHeadersDecoration list, int positionStart, int itemCount)
        {
        }

        public void onItemRangeChanged(StickyRecyclerHeadersDecoration list, int positionStart, int itemCount, @Nullable Object payload)
        {
        }

        public void onItemRangeRemoved(StickyRecyclerHeadersDecoration list, int positionStart, int itemCount)
        {
        }

        public void onItemRangeMoved(StickyRecyclerHeadersDecoration list, int fromPosition, int toPosition, int itemCount)
        {
        }

        public void onItemRangeUpdated(StickyRecyclerHeadersDecoration list, int fromPosition, int toPosition)
        {

        }
    }

    /**
     * A HolderType built from a holder class rather than a HolderType subclass; the item type is
     * read from the holder class's own generic superclass.
     */
    class ClassHolderType extends HolderType
    {
        private final Class<? extends BaseHolder> holderClass;

        private ClassHolderType(Class<? extends BaseHolder> holderClass)
        {
            this.holderClass = holderClass;
        }

        public static HolderType create(Class<? extends BaseHolder> holderClass)
        {
            return new ClassHolderType(holderClass);
        }

        @Override
        public boolean matchesType(int viewType)
        {
            // For example, for FooHolder extends BaseHolder<Foo, FooBinding>, argument 0 is Foo,
            // so this matches rows holding a Foo.
            return GenericUtils.getRawClass(GenericUtils.getTypeArgument(0, (ParameterizedType) holderClass.getGenericSuperclass())).hashCode() == viewType;
        }

        @Override
        public BaseHolder createHolder(int viewType, ViewGroup parent)
        {
            try
            {
                // Needs a public constructor taking (int, ViewGroup); any reflection failure is
                // printed and null is returned.
                return holderClass.getConstructor(int.class, ViewGroup.class).newInstance(viewType, parent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }

    interface ItemListener
    {
        void onItemClick(@NonNull EasyRecyclerAndHolderView recycler, RefreshLayout view);

        void onItemLongClick(@NonNull EasyRecyclerAndHolderView recycler, RefreshLayout view);
    }

    /**
     * Sends both click kinds to onItemSelected; a long click first sets the recycler's index to 0.
     */
    abstract class ItemListenerAdapter implements ItemListener {

        @Override
        public void onItemClick(@NonNull EasyRecyclerAndHolderView recycler, RefreshLayout view) {
            onItemSelected(recycler, view);
        }

        @Override
        public void onItemLongClick(@NonNull EasyRecyclerAndHolderView recycler, RefreshLayout view) {
            recycler.setIndex(0);
            onItemSelected(recycler, view);
        }

        public abstract void onItemSelected(@NonNull EasyRecyclerAndHolderView recycler, RefreshLayout view);
    }

    /**
     * Base row holder that keeps its binding, the hosting BaseActivity and the owning recycler.
     */
    abstract class BaseHolder<T,T2 extends ViewBinding> extends BaseViewHolder2<T,T2> {

        /**
         * Stays null when the context chain yields no BaseActivity.
         */
        private BaseActivity activity;

        private EasyRecyclerAndHolderView recycler;

        public EasyRecyclerAndHolderView getRecycler() {
            return recycler;
        }

        public void setRecycler(EasyRecyclerAndHolderView recycler) {
            this.recycler = recycler;
        }

        /** The row's binding; holders read it as binding, BaseViewHolder2 names it source. */
        public T2 binding;

        public BaseHolder(T2 binding) {
            super(binding);
            this.binding = binding;
            Context context = binding.getRoot().getContext();
            BaseActivity activity = null;
            // Walk up the context wrappers until the hosting BaseActivity is found
            try {
                while (activity == null) {
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    }
                    // Once a BaseActivity is found, the loop exits after this step. A context that
                    // is not a ContextWrapper, or a null base context, throws here; the exception
                    // is swallowed and the activity field stays null.
                    context = ((ContextWrapper) context).getBaseContext();
                }
                this.activity = activity;
            } catch (Exception ignored) {
            }
        }

        @Override
        public void bindItem(T item, int position) {
            // Subclasses can override bindItem2, as BindingHolderFactory's holder does, to bypass
            // bindData.
            bindItem2(item, position);
        }

        public void bindItem2(T item, int position) {
            // Holders that fill their row in bindData get it from here.
            bindData(item, position);
        }

        /**
         * Binds the item; holders that name it bind override this, and their adapters call it.
         */
        public void bind(T item, int position) {
            bindItem(item, position);
        }

        public BaseActivity getActivity3() {
            return activity;
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * Builds a holder for binding type T2 without writing a holder subclass: the subclass's
         * second type argument names the ViewBinding class to inflate, and onBind receives each
         * item.
         */
        public static abstract class BindingHolderFactory<T,T2 extends ViewBinding> {

            public T2 binding;

            public BaseHolder holder;

            public BindingHolderFactory(ViewGroup parent) {
                // Type argument 1 is T2; a subclass without concrete type arguments fails this
                // cast outside the try block, so the exception reaches the caller.
                Class<?> vbClass = GenericUtils.getRawClass(GenericUtils.getTypeArgument(1, (ParameterizedType) getClass().getGenericSuperclass()));
                try {
                    // Look for the binding's static inflate(LayoutInflater, ViewGroup, boolean)
                    for (Method method : vbClass.getDeclaredMethods()) {
                        Class<?>[] paramsCls = method.getParameterTypes();

                        if (paramsCls.length == 3 && paramsCls[0] == LayoutInflater.class && paramsCls[1] == ViewGroup.class && paramsCls[2] == boolean.class) {
                            // attachToParent is false so the RecyclerView attaches the row itself,
                            // and the receiver argument is ignored for a static method; if no
                            // method matches, binding stays null and both onBindingCreated and the
                            // holder get null.
                            binding = (T2) method.invoke(vbClass, LayoutInflater.from(parent.getContext()), parent, false);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Logger.error(this.getClass().getName(), "holder初始化出错！");
                    e.printStackTrace();
                }

                // Runs before the holder is built, so subclasses can set up views once for each
                // inflated row.
                onBindingCreated(binding);
                holder = createHolder();
            }

            public void onBindingCreated(T2 binding) {
            }

            private BaseHolder createHolder() {
                // The anonymous holder overrides bindItem2, so bindData is skipped and onBind gets
                // the factory's typed binding.
                return new BaseHolder<T, ViewBinding>(binding) {
                    @Override
                    public void bindItem2(T item, int position) {
                        onBind(BindingHolderFactory.this.binding, item, position);
                    }
                };
            }

            public abstract void onBind(T2 binding, T item, int position);

            public BaseHolder getHolder() {
                return holder;
            }
        }

        /**
         * Gives createHolder implementations the parent and an inflater built from the parent's
         * context.
         */
        public static abstract class HolderCreator {
            public ViewGroup parent;
            public LayoutInflater inflater;
            public HolderCreator(ViewGroup parent) {
                this.parent = parent;
                inflater = LayoutInflater.from(parent.getContext());
            }

            public abstract BaseHolder createHolder();
        }
    }
}
