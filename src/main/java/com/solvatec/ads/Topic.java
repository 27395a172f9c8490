/*
 * Immutable value holding a taxonomy version, a model version and a topic code, equal to another
 * Topic only when all three match.
 */
package com.solvatec.ads;

public final class Topic {

    public Topic(final long taxonomyVersion, final long modelVersion, final int topicCode) {
        super();
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    public final int topicCode;
    public final long modelVersion;
    public final long taxonomyVersion;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Topic)) return false;
        Topic topic = (Topic) other;
        return taxonomyVersion == topic.taxonomyVersion
                && modelVersion == topic.modelVersion
                && topicCode == topic.topicCode;
    }

    @Override
    public int hashCode() {
        // Folds taxonomy version, model version and topic code with multiplier 31, so equal topics
        // always hash alike.
        return (Long.hashCode(taxonomyVersion) * 31
                + Long.hashCode(modelVersion)) * 31
                + topicCode;
    }

    @Override
    public String toString() {
        // Gives, e.g., "Topic { TaxonomyVersion=1, ModelVersion=2, TopicCode=3 }".
        String result = "TaxonomyVersion=" + taxonomyVersion + ", ModelVersion=" + modelVersion + ", TopicCode=" + topicCode + " }";
        return "Topic { " + result;
    }

    public final int getTopicCode() {
        return topicCode;
    }


    public final long getModelVersion() {
        return modelVersion;
    }


    public final long getTaxonomyVersion() {
        return taxonomyVersion;
    }


}
