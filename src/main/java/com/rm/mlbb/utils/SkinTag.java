/*
 * Lists the skin tag kinds that MLBBUtils.setSkinTags maps to drawables; the switch matches by
 * constant, so their order has no effect there.
 */
package com.rm.mlbb.utils;

public enum SkinTag {  
    NORMAL,
    ORIGINAL,
    ELITE,
    SPECIAL,
    EPIC,
    STARLIGHT,
    ANNUAL_STARLIGHT,
    LEGEND,
    ZODIAC,
    HERO,
    COLLECTOR,
    FIVE_ONE_FIVE,
    KOF,
    LIGHTBORN,
    LIMITED,
    MPL,
    PACQUIAO,
    TRANSFORMERS,
    STAR_WARS,
    STUN,
    SUMMER    
}
