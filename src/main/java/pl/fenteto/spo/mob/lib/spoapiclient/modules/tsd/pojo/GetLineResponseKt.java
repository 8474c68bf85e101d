/*
 * Declares an empty final class with no members or behaviour.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo;

public final class GetLineResponseKt {}
