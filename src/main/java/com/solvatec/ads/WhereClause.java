package com.solvatec.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WhereClause<T> {
	public final String name;
	public final EntityInfo<T, ?> entityInfo;
	public final List<Condition> conditions;

	public WhereClause(EntityInfo<T, ?> entityInfo, String name) {
		this.entityInfo = entityInfo;
		this.name = name;
		this.conditions = new ArrayList<>();
	}

	/**
	 * Compares by identity, so a PropertyInfo not in this entity's array fails; with no entityInfo
	 * the check is skipped.
	 */
	public void checkProperty(PropertyInfo property) {
		if (this.entityInfo != null) {
			boolean found = false;
			PropertyInfo[] properties = this.entityInfo.getProperties();
			for (PropertyInfo propertyInfo : properties) {
				if (property == propertyInfo) {
					found = true;
					break;
				}
			}

			if (!found) {
				throw new IllegalQueryException("Property '" + property.name + "' is not part of " + this.entityInfo);
			}

		}
	}

	public void validateCondition(Condition condition) {
		if (condition instanceof Condition.PropertyCondition) {
			this.checkProperty(((Condition.PropertyCondition) condition).property);
		}

	}

	public void appendSql(StringBuilder buffer, String tablePrefix, List<Object> sqlArguments) {
		ListIterator<Condition> i = this.conditions.listIterator();

		while (i.hasNext()) {
			// hasPrevious is false only before the first element, so AND goes between conditions
			// and never leads.
			if (i.hasPrevious()) {
				buffer.append(" AND ");
			}

			Condition condition = i.next();
			condition.appendSql(buffer, tablePrefix);
			// Values are appended right after each condition's SQL, keeping sqlArguments in the
			// same order.
			condition.appendValues(sqlArguments);
		}

	}

	/**
	 * A failing condition throws after the earlier ones are already in the list.
	 */
	public void add(Condition condition, Condition... moreConditions) {
		this.validateCondition(condition);
		this.conditions.add(condition);

		for (Condition moreCondition : moreConditions) {
			this.validateCondition(moreCondition);
			this.conditions.add(moreCondition);
		}

	}

	public boolean isEmpty() {
		return this.conditions.isEmpty();
	}
}
