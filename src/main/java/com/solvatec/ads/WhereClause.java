/*
 * Collects greenDAO WhereCondition objects and renders them as an AND-joined SQL fragment. add
 * checks each condition before storing it: a property condition must name a Property that belongs
 * to the DAO, or DaoException is thrown. appendSql writes the conditions in insertion order and
 * appends their bound values in the same order, so placeholders and arguments stay aligned.
 */
package com.solvatec.ads;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WhereClause<T> {
	public final String name;
	public final AbstractDao<T, ?> entityInfo;
	public final List<WhereCondition> conditions;

	public WhereClause(AbstractDao<T, ?> entityInfo, String name) {
		this.entityInfo = entityInfo;
		this.name = name;
		this.conditions = new ArrayList<>();
	}

	public void checkProperty(Property property) {
		// With no DAO the membership check is skipped and any property is accepted.
		if (this.entityInfo != null) {
			boolean found = false;
			Property[] properties = this.entityInfo.getProperties();
			for (Property propertyInfo : properties) {
				// The comparison is by reference, so a distinct but equal Property object is
				// rejected.
				if (property == propertyInfo) {
					found = true;
					break;
				}
			}

			if (!found) {
				throw new DaoException("Property '" + property.name + "' is not part of " + this.entityInfo);
			}

		}
	}

	public void validateCondition(WhereCondition condition) {
		if (condition instanceof WhereCondition.PropertyCondition) {
			this.checkProperty(((WhereCondition.PropertyCondition) condition).property);
		}

	}

	public void appendSql(StringBuilder buffer, String tablePrefix, List<Object> sqlArguments) {
		ListIterator<WhereCondition> i = this.conditions.listIterator();

		while (i.hasNext()) {
			// hasPrevious is true only after the first next, so " AND " goes between items: three
			// conditions give "a AND b AND c".
			if (i.hasPrevious()) {
				buffer.append(" AND ");
			}

			WhereCondition condition = i.next();
			condition.appendTo(buffer, tablePrefix);
			// Values are appended right after each condition's SQL, keeping the argument order
			// matched to the placeholders.
			condition.appendValuesTo(sqlArguments);
		}

	}

	/**
	 * At least one condition is required. Checking and inserting alternate, so if a later
	 * condition throws, the ones before it stay in the list.
	 */
	public void add(WhereCondition condition, WhereCondition... moreConditions) {
		this.validateCondition(condition);
		this.conditions.add(condition);

		for (WhereCondition moreCondition : moreConditions) {
			this.validateCondition(moreCondition);
			this.conditions.add(moreCondition);
		}

	}

	public boolean isEmpty() {
		return this.conditions.isEmpty();
	}
}
