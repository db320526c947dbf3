// Stand-in for the server API.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

    /**
     * Effects never wear off here; a real server counts their duration down.
     */
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public PotionEffect getPotionEffect(PotionEffectType type) { return effects.get(type); }
}
