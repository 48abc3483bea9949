// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * One attribute of one mob. Its value is its base value plus its modifiers' amounts.
 */
public class AttributeInstance {

    private double baseValue;
    private final List<AttributeModifier> modifiers = new ArrayList<>();

    public AttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public void addModifier(AttributeModifier modifier) {
        modifiers.add(modifier);
    }

    public double getValue() {
        // Adds every amount, while Bukkit also applies multiply operations.
        return baseValue + modifiers.stream().mapToDouble(modifier -> modifier.amount).sum();
    }
}
