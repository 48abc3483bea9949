// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.attribute;

/**
 * A bonus that the server puts on a mob's attribute, such as a spawn bonus; only added amounts here.
 */
public class AttributeModifier {

    public enum Operation {
        ADD_NUMBER
    }

    final double amount;

    public AttributeModifier(String name, double amount, Operation operation) {
        this.amount = amount;
    }
}
