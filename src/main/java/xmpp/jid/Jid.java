/*
 * Defines the root address type that the other jid interfaces here build on. Conversions to
 * subtypes come in plain, OrThrow and OrNull forms, and part getters come in plain, Raw, OrNull
 * and OrThrow forms. Equality is checked by separate methods for whole jids, bare and full forms,
 * resource text and raw character text.
 */
package xmpp.jid;

import java.io.Serializable;

import org.jxmpp.jid.parts.Domainpart;
import org.jxmpp.jid.parts.Localpart;
import org.jxmpp.jid.parts.Resourcepart;

/**
 * As a CharSequence, a Jid can be passed directly to text APIs; as a Comparable, it can be sorted
 * against any other Jid.
 */
public interface Jid extends Comparable<Jid>, CharSequence, Serializable {

  EntityFullJid toEntityFull();

  FullJid toFullJidOrThrow();

  boolean isFullJid();

  LocalJid toLocalJid();

  Localpart getLocalpartOrThrow();

  boolean isResourceEqual(String resource);

  EntityBareJid toEntityBareJid();

  Domainpart getDomainpart();

  String getResourceOrNull();

  DomainBareJid toDomainBareJidOrThrow();

  boolean isEntityFullJidEqual(EntityFullJid fullJid);

  Resourcepart getResourcepartOrNull();

  boolean isDomainJid();

  EntityFullJid toEntityFullJidOrThrow();

  Resourcepart getResourcepartRaw();

  DomainBareJid toDomainBareJid();

  boolean isLocalpartPresent();

  boolean hasDomainpart();

  boolean isLocal();

  boolean hasLocalpart();

  boolean isFullJidEqual(FullJid fullJid);

  String getDomainString();

  FullJid toFullJid();

  FullJid asFullJidUnsafe();

  boolean isEntityJid();

  LocalJid toLocalJidOrNull();

  Resourcepart getResourcepart();

  boolean isEqualTo(Jid otherJid);

  boolean isDomainBareJid();

  DomainJid toDomainJid();

  String toRawString();

  DomainHolder toDomainHolder();

  Localpart getLocalpartRaw();

  boolean isDomainBareJidEqual(DomainBareJid that);

  boolean isBareEqualTo(EntityBareJid that);

  boolean isEqualToText(CharSequence text);

  @Override
  String toString();

  <T extends Jid> T castTo(Class<T> clientJidClass) throws ClassCastException;
}
