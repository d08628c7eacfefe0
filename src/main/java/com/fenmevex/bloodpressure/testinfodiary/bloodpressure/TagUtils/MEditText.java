/*
 * An AutoCompleteTextView whose input connection reports a soft keyboard's one-character delete as
 * a real backspace key press. onCreateInputConnection wraps the superclass's connection in
 * BackspaceInputConnection. deleteSurroundingText turns a (1, 0) request into DEL down and up
 * events sent through sendKeyEvent. Every other request, and every key event, goes on to the
 * wrapped connection.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.TagUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.AutoCompleteTextView;

public class MEditText extends AutoCompleteTextView
{


    public MEditText(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs)
    {
        // Passing true as mutable lets the wrapped target be swapped later through setTarget.
        return new BackspaceInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public class BackspaceInputConnection extends InputConnectionWrapper
    {

        public BackspaceInputConnection(final InputConnection target, final boolean mutable)
        {
            super(target, mutable);
        }

        /**
         * For example (1, 0) becomes two DEL events and returns true only if both were sent; if
         * the down event fails, && skips the up event. Requests such as (2, 0) or (1, 1) go
         * straight to the wrapped connection.
         */
        @Override
        public boolean deleteSurroundingText(final int beforeLength, final int afterLength)
        {
            // deleteSurroundingText(1, 0) is turned into a backspace key press
            if (beforeLength == 1 && afterLength == 0)
            {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(final KeyEvent event)
        {
            // Only down events reach the switch; each case just breaks, so down and up events
            // alike fall through to the call below unchanged.
            if (event.getAction() == KeyEvent.ACTION_DOWN)
            {
                switch (event.getKeyCode())
                {
                    case KeyEvent.KEYCODE_0:

                        break;

                    case KeyEvent.KEYCODE_1:

                        break;

                    case KeyEvent.KEYCODE_2:

                        break;

                    case KeyEvent.KEYCODE_3:

                        break;

                    case KeyEvent.KEYCODE_4:

                        break;

                    case KeyEvent.KEYCODE_5:

                        break;

                    case KeyEvent.KEYCODE_6:

                        break;

                    case KeyEvent.KEYCODE_7:

                        break;

                    case KeyEvent.KEYCODE_8:

                        break;

                    case KeyEvent.KEYCODE_9:

                        break;

                    case KeyEvent.KEYCODE_DEL:
                        break;

                    case KeyEvent.KEYCODE_ENTER:
                        break;

                }
            }

            // The wrapped connection delivers the event to the view, where key listeners see the
            // DEL press.
            return super.sendKeyEvent(event);
        }


    }}
