/*
 * Defines the analytics events as a closed hierarchy: each concrete event is a nested class,
 * mostly a singleton INSTANCE, that passes a fixed dotted event name up to a family base class.
 * The authentication-session, conversation and targeting-rule bases each build their property map
 * once, at construction, from SDK or preference state, and hand it to the root through the public
 * marker constructors. The tag-loaded family instead reaches the root's no-argument constructor
 * and gets an empty map. The root holds only the map, while every family keeps its own name field
 * and answers getEventName. Map keys are TrackingKey constants.
 */
package tracking;

import com.quavitro.conversation.sdk.QuaviTroSDK;
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption;
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation;
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import sdk.storage.ConsentType;
import sdk.storage.EncryptedPreferenceStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root of every event: it keeps the property map, and each subclass supplies the name through
 * getEventName.
 */
public abstract class AnalyticsEvent {

    public abstract static class AuthSession extends AnalyticsEvent {

        /**
         * Singleton, so its session properties are computed once, when this class is first
         * initialised, and reflect the authentication option and visitor id stored at that moment.
         */
        public static final class AuthSessionStarted extends AnalyticsEvent.AuthSession {
            @NonNull
            public static final AnalyticsEvent.AuthSession.AuthSessionStarted INSTANCE = new AnalyticsEvent.AuthSession.AuthSessionStarted();

            private AuthSessionStarted() {
                super("engagement.visitor.authentication.authenticated.session.started", 0);
            }
        }

        /**
         * Not a singleton, so each instance reads fresh session properties and then adds its own
         * cause and error entries.
         */
        public static final class AuthSessionFinished extends AnalyticsEvent.AuthSession {
            /**
             * A null error gives cause "logout".
             */
            public AuthSessionFinished() {
                this(null);
            }

            public AuthSessionFinished(@Nullable final Throwable error) {
                super("engagement.visitor.authentication.authenticated.session.finished", 0);
                // Only the presence of an error decides the cause; for example, an exception with
                // message "timeout" yields cause "error" and error "timeout".
                this.getProperties().put(TrackingKey.AUTH_CAUSE, error == null ? "logout" : "error");
                // The key is stored with a null value instead of being left out when there is no
                // error, and error.getMessage() may also give null. The map from authProperties is
                // a LinkedHashMap, which accepts null values and keeps insertion order, so these
                // two entries follow the three session entries.
                this.getProperties().put(TrackingKey.AUTH_ERROR, error != null ? error.getMessage() : null);
            }
        }

        /**
         * Public entry for the concrete events; the int is ignored and control passes to the
         * private constructor below.
         */
        public AuthSession(final String eventName, final int marker) {
            this(eventName);
        }

        private AuthSession(final String eventName) {
            // authProperties runs before the root stores the map. The root does not keep the name,
            // so this class keeps its own field for getEventName.
            super(eventName, AnalyticsEvent.AuthSession.authProperties(), 0);
            this.eventName = eventName;
        }

        @NonNull
        private final String eventName;

        /**
         * Builds three entries in order: authentication type, anonymous visitor id and
         * authenticated visitor id. Exactly one of the two visitor-id entries holds the stored id
         * and the other holds null. With no saved option, isAnonymous is false, so the id goes to
         * the authenticated entry.
         */
        private static final Map<TrackingKey, String> authProperties() {
            final Map properties = new LinkedHashMap<>();
            final boolean isAnonymous;
            final AuthenticationOption option = AuthenticationOption.Companion.loadFromPref();
            isAnonymous = option instanceof AuthenticationOption.Anonymous;
            String visitorVuid = (String) EncryptedPreferenceStore.INSTANCE.readItemDefault(ConsentType.VISITOR_VUID, "");
            TrackingKey authKey = TrackingKey.AUTH_OPTION;
            String authValue;
            // A missing option and an option whose tracking value is null both end up as an empty
            // string under AUTH_OPTION.
            if (option != null) {
                authValue = option.trackingApiValue();
            } else {
                authValue = null;
            }
            properties.put(authKey, authValue != null ? authValue : "");
            properties.put(TrackingKey.ANONYMOUS_VUID, isAnonymous ? visitorVuid : null);
            properties.put(TrackingKey.AUTHENTICATED_VUID, isAnonymous ? null : visitorVuid);
            Unit unit = Unit.INSTANCE;
            return properties;
        }

        /**
         * Returns the name passed by the concrete subclass; for example, the session-started
         * singleton answers "engagement.visitor.authentication.authenticated.session.started".
         */
        @NonNull
        @Override
        public final String getEventName() {
            return this.eventName;
        }

    }

    /**
     * Base for chat events; every instance, including the video-box ones, carries a single
     * conversation-id entry.
     */
    public abstract static class ConversationEvent extends AnalyticsEvent {

        public static final class ReduceButtonClicked extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.ReduceButtonClicked INSTANCE = new
                    AnalyticsEvent.ConversationEvent.ReduceButtonClicked();

            private ReduceButtonClicked() {
                super("conversations.chatbox.reduceButtonClicked", 0);
            }
        }

        public static final class EmojiSent extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.EmojiSent INSTANCE = new AnalyticsEvent.ConversationEvent.EmojiSent();

            private EmojiSent() {
                super("conversations.chatbox.emojiSent", 0);
            }
        }

        public static final class AttachFileClicked extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.AttachFileClicked INSTANCE = new AnalyticsEvent.ConversationEvent.AttachFileClicked();

            private AttachFileClicked() {
                super("conversations.chatbox.attachFileClicked", 0);
            }
        }

        /**
         * Video-box events go through ConversationEvent's public constructor, so they carry the
         * same conversation-id entry. ConversationEvent's own name field receives the same string,
         * so its getter and the final override here return the same name.
         */
        public static abstract class VideoBoxEvent extends AnalyticsEvent.ConversationEvent {

            /**
             * Video-box names use three prefixes: capability and camera or micro toggles sit under
             * conversations.chatbox.videobox, while permission, open, close and reduce events sit
             * under conversations.videobox, and OperatorDisconnected uses conversations.video.
             */
            public static final class VisitorMicroCapability extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.VisitorMicroCapability INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.VisitorMicroCapability();

                private VisitorMicroCapability() {
                    super("conversations.chatbox.videobox.visitorMicroCapability", 0);
                }
            }


            public static final class AudioPermissionRefused extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.AudioPermissionRefused INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.AudioPermissionRefused();

                private AudioPermissionRefused() {
                    super("conversations.videobox.permission.audio.refused", 0);
                }
            }

            public static final class AudioPermissionGranted extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.AudioPermissionGranted INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.AudioPermissionGranted();

                private AudioPermissionGranted() {
                    super("conversations.videobox.permission.audio.granted", 0);
                }
            }

            public static final class VisitorCameraCapability extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.VisitorCameraCapability INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.VisitorCameraCapability();

                private VisitorCameraCapability() {
                    super("conversations.chatbox.videobox.visitorCameraCapability", 0);
                }
            }

            public static final class CameraEnabled extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.CameraEnabled INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.CameraEnabled();

                private CameraEnabled() {
                    super("conversations.chatbox.videobox.cameraEnabled", 0);
                }
            }

            public static final class CameraDisabled extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.CameraDisabled INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.CameraDisabled();

                private CameraDisabled() {
                    super("conversations.chatbox.videobox.cameraDisabled", 0);
                }
            }


            public static final class VideoPermissionVideoRefused extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoPermissionVideoRefused INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoPermissionVideoRefused();

                private VideoPermissionVideoRefused() {
                    super("conversations.videobox.permission.video.refused", 0);
                }
            }

            public static final class VideoPermissionVideoGranted extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoPermissionVideoGranted INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoPermissionVideoGranted();

                private VideoPermissionVideoGranted() {
                    super("conversations.videobox.permission.video.granted", 0);
                }
            }

            public static final class VideoBoxReduced extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxReduced INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxReduced();

                private VideoBoxReduced() {
                    super("conversations.videobox.reduced", 0);
                }
            }

            public static final class OperatorDisconnected extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.OperatorDisconnected INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.OperatorDisconnected();

                private OperatorDisconnected() {
                    super("conversations.video.operatorDisconnected", 0);
                }
            }

            public static final class MicroEnabled extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.MicroEnabled INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.MicroEnabled();

                private MicroEnabled() {
                    super("conversations.chatbox.videobox.microEnabled", 0);
                }
            }

            public static final class MicroDisabled extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.MicroDisabled INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.MicroDisabled();

                private MicroDisabled() {
                    super("conversations.chatbox.videobox.microDisabled", 0);
                }
            }

            public static final class VideoBoxOpened extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxOpened INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxOpened();

                private VideoBoxOpened() {
                    super("conversations.videobox.opened", 0);
                }
            }

            public static final class VideoBoxClosed extends AnalyticsEvent.ConversationEvent.VideoBoxEvent {
                @NonNull
                public static final AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxClosed INSTANCE = new AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxClosed();

                private VideoBoxClosed() {
                    super("conversations.videobox.closed", 0);
                }
            }


            /**
             * As in the other families, the int is dropped and the private constructor does the
             * work.
             */
            public VideoBoxEvent(String eventName, int marker) {
                this(eventName);
            }

            private VideoBoxEvent(String eventName) {
                // Calls the public ConversationEvent constructor, which computes the conversation
                // properties before this class records its name.
                super(eventName,0);
                this.eventName2 = eventName;
            }

            @NonNull
            private final String eventName2;

            @NonNull
            public final String getEventName() {
                return this.eventName2;
            }


        }

        /**
         * The GDPR events sit directly under ConversationEvent, outside the video-box family, and
         * also carry the conversation id read when their singleton is created.
         */
        public static final class GdprDisplayed extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.GdprDisplayed INSTANCE = new
                    AnalyticsEvent.ConversationEvent.GdprDisplayed();

            private GdprDisplayed() {
                super("conversations.chatbox.gdprDisplayed", 0);
            }
        }

        public static final class GdprAccepted extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.GdprAccepted INSTANCE = new
                    AnalyticsEvent.ConversationEvent.GdprAccepted();

            private GdprAccepted() {
                super("conversations.chatbox.gdprAccepted", 0);
            }
        }

        public static final class SettingsGdprClicked extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.SettingsGdprClicked INSTANCE = new
                    AnalyticsEvent.ConversationEvent.SettingsGdprClicked();

            private SettingsGdprClicked() {
                super("conversations.chatbox.settingsGDPRClicked", 0);
            }
        }

        /**
         * The conversation id is read once, when the class is initialised. If no conversation is
         * ongoing then, the id stays an empty string for every later use of INSTANCE.
         */
        public static final class ConversationStarted extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.ConversationStarted INSTANCE = new
                    AnalyticsEvent.ConversationEvent.ConversationStarted();

            private ConversationStarted() {
                super("conversations.chatbox.conversationStarted", 0);
            }
        }

        public static final class ConversationRestored extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.ConversationRestored INSTANCE = new
                    AnalyticsEvent.ConversationEvent.ConversationRestored();

            private ConversationRestored() {
                super("conversations.chatbox.conversationRestored", 0);
            }
        }

        public static final class ConversationRefused extends AnalyticsEvent.ConversationEvent {
            @NonNull
            public static final AnalyticsEvent.ConversationEvent.ConversationRefused INSTANCE = new
                    AnalyticsEvent.ConversationEvent.ConversationRefused();

            private ConversationRefused() {
                super("conversations.chatbox.conversationRefused", 0);
            }
        }

        /**
         * Public entry for subclasses, including VideoBoxEvent; the int only selects this
         * overload.
         */
        public ConversationEvent(final String eventName, final int marker) {
            this(eventName);
        }

        private ConversationEvent(final String eventName) {
            super(eventName, AnalyticsEvent.ConversationEvent.conversationProperties(), 0);
            this.eventName = eventName;
        }

        @NonNull
        private final String eventName;

        /**
         * Builds a one-entry mutable map (Kotlin's mutableMapOf gives a LinkedHashMap). CONV_ID
         * maps to the ongoing conversation's id, or to an empty string when there is no ongoing
         * conversation or its id is null.
         */
        private static final Map<TrackingKey, String> conversationProperties() {
            Pair[] pairs = new Pair[1];
            TrackingKey trackingKey = TrackingKey.CONV_ID;
            // Reads the controller's state at construction time, so the stored value does not
            // change after the event exists.
            OngoingConversation conversation = QuaviTroSDK.INSTANCE.getConversationController().ongoingConversation();
            String conversationId = null;
            if (conversation != null) conversationId = conversation.getConversationId();

            pairs[0] = TuplesKt.to(trackingKey, conversationId != null ? conversationId : "");
            return MapsKt.mutableMapOf(pairs);
        }

        /**
         * Left non-final so VideoBoxEvent can override it with its own field.
         */
        @NonNull
        public String getEventName() {
            return this.eventName;
        }
    }

    /**
     * The only family without properties: its private constructor implicitly calls the root's
     * no-argument constructor, which supplies an empty LinkedHashMap.
     */
    public static abstract class TagLoaded extends AnalyticsEvent {

        public static final class TagLoadedInstance extends AnalyticsEvent.TagLoaded {
            @NonNull
            public static final AnalyticsEvent.TagLoaded.TagLoadedInstance INSTANCE = new AnalyticsEvent.TagLoaded.TagLoadedInstance();

            private TagLoadedInstance() {
                super(0);
            }
        }

        /**
         * TagLoadedInstance passes a placeholder int here, and its value is discarded.
         */
        public TagLoaded(final int marker) {
            this();
        }

        /**
         * The name is fixed here rather than passed by a subclass, so every TagLoaded subclass
         * reports "engagement.tag.loaded".
         */
        private TagLoaded() {
            this.eventName = "engagement.tag.loaded";
        }

        @NonNull
        private final String eventName;

        @NonNull
        public final String getEventName() {
            return this.eventName;
        }

    }

    /**
     * Base for targeting-rule events; each carries the id of the rule that was active when the
     * event object was built.
     */
    public static abstract class TargetingRuleEvent extends AnalyticsEvent {

        public static final class RuleDisplayMissed extends AnalyticsEvent.TargetingRuleEvent {
            @NonNull
            public static final AnalyticsEvent.TargetingRuleEvent.RuleDisplayMissed INSTANCE = new AnalyticsEvent.TargetingRuleEvent.RuleDisplayMissed();

            private RuleDisplayMissed() {
                super("engagement.rule.displayMissed", 0);
            }
        }

        public static final class RuleExecuted extends AnalyticsEvent.TargetingRuleEvent {
            @NonNull
            public static final AnalyticsEvent.TargetingRuleEvent.RuleExecuted INSTANCE = new AnalyticsEvent.TargetingRuleEvent.RuleExecuted();

            private RuleExecuted() {
                super("engagement.rule.executed", 0);
            }
        }

        public TargetingRuleEvent(final String eventName, final int marker) {
            this(eventName);
        }

        private TargetingRuleEvent(final String eventName) {
            super(eventName, AnalyticsEvent.TargetingRuleEvent.targetingRuleProperties(), 0);
            this.eventName = eventName;
        }

        @NonNull
        private final String eventName;

        /**
         * Has the same shape as conversationProperties: a one-entry mutable map from
         * TARGETING_RULE_ID to the active rule's id as text, or to an empty string when no rule is
         * active. For example, a rule whose id prints as 42 yields "42" under the key that
         * TrackingKey names "engagementRuleId".
         */
        private static final Map<TrackingKey, String> targetingRuleProperties() {
            Pair[] pairs = new Pair[1];
            TrackingKey trackingKey = TrackingKey.TARGETING_RULE_ID;
            // RuleDisplayMissed and RuleExecuted are singletons, so this lookup runs once per
            // class, when its INSTANCE is created.
            TargetingRule rule = QuaviTroSDK.INSTANCE.getTargetingController().activeTargetingRule();
            String ruleId = null;
            if (rule != null) ruleId = rule.getId().toString();

            pairs[0] = TuplesKt.to(trackingKey, ruleId != null ? ruleId : "");
            return MapsKt.mutableMapOf(pairs);
        }

        @NonNull
        @Override
        public final String getEventName() {
            return this.eventName;
        }

    }


    // The trailing int only tells the public constructors apart from the private ones.
    public AnalyticsEvent(final String eventName, final Map properties, final int marker) {
        this(eventName, properties);
    }

    /**
     * Only the map is stored and the name argument is dropped, which is why each family holds and
     * returns its own name.
     */
    private AnalyticsEvent(final String eventName, final Map<TrackingKey, String> properties) {
        // The map is kept as given, not copied, so entries added later through getProperties, as
        // AuthSessionFinished does, land in this same map.
        this.properties = properties;

    }

    @NonNull
    private final Map<TrackingKey, String> properties;

    @NonNull
    public abstract String getEventName();

    /**
     * Returns the live map; a caller that writes into a singleton's map changes it for every later
     * use of that INSTANCE.
     */
    @NonNull
    public final Map<TrackingKey, String> getProperties() {
        return this.properties;
    }


    /**
     * Reached implicitly by TagLoaded's private constructor. It passes the tag-loaded name, which
     * the private constructor drops, and a fresh empty map.
     */
    public AnalyticsEvent() {
        this("engagement.tag.loaded", new LinkedHashMap(), 0);
    }


}
