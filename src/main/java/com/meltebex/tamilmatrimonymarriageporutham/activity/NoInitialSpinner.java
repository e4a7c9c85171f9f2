/*
 * Spinner that starts with nothing selected and shows its prompt text in place of an item.
 * setAdapter wraps the given adapter in a dynamic proxy, then uses reflection to set AdapterView's
 * private selected and next-selected positions to -1. When the spinner asks the proxy for the view
 * at a negative position, SpinnerAdapterProxy inflates a plain item showing getPrompt(). All other
 * calls go to the wrapped adapter unchanged.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoInitialSpinner extends AppCompatSpinner
{
    public NoInitialSpinner(Context context)
    {
        super(context);
    }

    public NoInitialSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoInitialSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(final SpinnerAdapter adapter)
    {
        // The positions are reset after super.setAdapter, because that call selects an item itself
        // and would overwrite an earlier reset.
        super.setAdapter(newProxy(adapter));

        // Start with no selection so the prompt is shown
        try
        {
            Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);

            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
        }
        catch (Exception ex)
        {
            // A missing or inaccessible private method ends in a RuntimeException, so the spinner
            // never quietly keeps a default selection.
            throw new RuntimeException(ex);
        }
    }

    protected SpinnerAdapter newProxy(SpinnerAdapter adapter)
    {
        // The proxy implements only SpinnerAdapter and is created with the wrapped adapter's own
        // class loader.
        return (SpinnerAdapter) Proxy.newProxyInstance(adapter.getClass().getClassLoader(),
                new Class[]
                        {
                                SpinnerAdapter.class
                        },
                new SpinnerAdapterProxy(adapter));
    }

    protected class SpinnerAdapterProxy implements InvocationHandler
    {
        protected Method getView;
        protected SpinnerAdapter obj;

        protected SpinnerAdapterProxy(SpinnerAdapter obj)
        {
            this.obj = obj;

            try
            {
                // Looked up once here so that invoke can match calls by Method equality.
                this.getView = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
        {
            // A negative position renders the prompt instead of an item
            try
            {
                // Only getView with a negative position is intercepted. getDropDownView, every
                // other method, and getView for real positions are all forwarded to the wrapped
                // adapter by reflection.
                return m.equals(getView) && (Integer) args[0] < 0
                        ?
                        getView((Integer) args[0], (View)args[1], (ViewGroup)args[2])
                        :
                        m.invoke(obj, args);
            }
            catch (InvocationTargetException ex)
            {
                // Unwraps the reflection wrapper so callers see the adapter's own exception.
                throw ex.getTargetException();
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }
        }

        protected View getView(int position, View convertView, ViewGroup parent) throws IllegalAccessException
        {
            if (position < 0)
            {
                // Uses the framework's plain spinner item layout, so the prompt view can look
                // different from the adapter's own item views.
                final TextView v = (TextView)((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(android.R.layout.simple_spinner_item, parent, false);

                v.setText(getPrompt());

                return v;
            }

            return obj.getView(position, convertView, parent);
        }
    }
}
