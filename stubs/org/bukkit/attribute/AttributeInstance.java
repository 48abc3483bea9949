// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.attribute;

/**
 * One attribute of one mob. It has no modifiers here, so its value is its base value.
 */
public class AttributeInstance {

    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        return baseValue;
    }
}
