/*
 * Focus traversal policy that steps through a caller-supplied list of components in list order,
 * wrapping at both ends. Each step skips components that are disabled or non-editable text fields
 * by moving further in the same direction; when a full lap finds none, the plain neighbour is
 * returned anyway. The first component is the one at defaultElementIndex and the last is the one
 * just before it, so the cycle starts wherever that index points.
 */
package ru.g4.io3.ui.swing.optional;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.TextComponent;
import java.util.List;

import javax.swing.text.JTextComponent;

public class FormFocusTraversalPolicy extends FocusTraversalPolicy {

    /**
     * Raw list whose elements are cast to Component, so it must hold only components and must not
     * be empty.
     */
    private List components;
    /**
     * Must be a valid list index; getFirstComponent calls get with it directly.
     */
    private int defaultElementIndex;

    public FormFocusTraversalPolicy(List components) {
        this.components = components;
        defaultElementIndex = 0;
    }

    public FormFocusTraversalPolicy(List components, int defaultElementIndex) {
        this.components = components;
        this.defaultElementIndex = defaultElementIndex;
    }

    @Override
    public Component getDefaultComponent(Container focusCycleRoot) {
        return getFirstComponent(focusCycleRoot);
    }

    @Override
    public Component getFirstComponent(Container focusCycleRoot) {
        if (components != null) {
            Component component = (Component) components.get(defaultElementIndex);
            Component enabledComponent = getNextEnableComponent(component, true);
            return enabledComponent != null ? enabledComponent : component;
        } else {
            return null;
        }
    }

    @Override
    public Component getLastComponent(Container focusCycleRoot) {
        if (components != null) {
            // Example: with 5 components and default index 2, the first is index 2 and the last
            // index 1; default index 0 makes the last index 4.
            int index = defaultElementIndex - 1;
            if (index < 0) {
                index = components.size() - 1;
            }
            Component component = (Component) components.get(index);
            Component enabledComponent = getNextEnableComponent(component, false);
            return enabledComponent != null ? enabledComponent : component;
        } else {
            return null;
        }
    }

    @Override
    public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
        if (components != null) {
            // A component absent from the list gives null here, and the enabled search then also
            // returns null, so null is the result.
            Component component = getNextComponent(aComponent);
            Component enabledComponent = getNextEnableComponent(component, true);
            return enabledComponent != null ? enabledComponent : component;
        } else {
            return null;
        }
    }

    @Override
    public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
        if (components != null) {
            Component component = getPrevComponent(aComponent);
            Component enabledComponent = getNextEnableComponent(component, false);
            return enabledComponent != null ? enabledComponent : component;
        } else {
            return null;
        }
    }

    /**
     * Takes effect on the next getFirstComponent or getLastComponent call.
     */
    public void setDefaultElementIndex(int defaultElementIndex) {
        this.defaultElementIndex = defaultElementIndex;
    }

    /**
     * indexOf matches with equals, so a component listed twice always moves on from its first
     * occurrence.
     */
    private Component getNextComponent(Component prevComponent) {
        int index = components.indexOf(prevComponent);
        if (index == -1) {
            return null;
        }
        Component component;
        if (index == components.size() - 1) {
            component = (Component) components.get(0);
        } else {
            component = (Component) components.get(index + 1);
        }

        return component;
    }

    private Component getPrevComponent(Component nextComponent) {
        int index = components.indexOf(nextComponent);
        if (index == -1) {
            return null;
        }
        Component component;
        if (index == 0) {
            component = (Component) components.get(components.size() - 1);
        } else {
            component = (Component) components.get(index - 1);
        }

        return component;
    }

    /**
     * Example: for [a disabled, b read-only text field, c], going forward from a skips b and
     * returns c; if no component qualifies, the loop stops on returning to the start and gives
     * null.
     */
    private Component getNextEnableComponent(Component startComponent, boolean forward) {
        if (isComponentFocusable(startComponent)) {
            return startComponent;
        } else {
            Component curComponent = startComponent;
            do {
                if (forward) {
                    curComponent = getNextComponent(curComponent);
                } else {
                    curComponent = getPrevComponent(curComponent);
                }
                if (isComponentFocusable(curComponent)) {
                    return curComponent;
                }
            } while (startComponent != curComponent);

            return null;
        }
    }

    /**
     * Requires enabled, and for Swing or AWT text components also editable; visibility and
     * isFocusable are not checked.
     */
    private boolean isComponentFocusable(Component component) {
        if (component == null) {
            return false;
        }
        return component.isEnabled()
                && (!(component instanceof JTextComponent)
                || ((JTextComponent) component).isEditable())
                && (!(component instanceof TextComponent)
                || ((TextComponent) component).isEditable());
    }
}
