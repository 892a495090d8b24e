/*
 * Builds the filtered, paged Message query with CustomAbstractDao's CustomQuery helper. The
 * receiver, date range and read flag are added as predicates through the helper's chained calls. A
 * subject text becomes an EXISTS subquery over the message's own subject values. Rows are ordered
 * newest first, with uuid breaking ties.
 */
package nc.core.message.impl.dao.impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.ListJoin;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import nc.core.base.utils.PageRequestUtils;
import nc.core.baseDb.entity.StringValue;
import nc.core.baseDb.entity.StringValue_;
import nc.core.baseDb.utils.CustomAbstractDao;
import nc.core.message.impl.dao.MessageDaoCustom;
import nc.core.message.impl.entity.Message;
import nc.core.message.impl.entity.Message_;
import nc.core.message.util.domain.message.MessageFilter;
import nc.core.util.exceptions.GeneralException;

import org.hibernate.query.criteria.internal.OrderImpl;
import org.springframework.data.domain.Page;

public class MessageDaoImpl extends CustomAbstractDao< Message > implements MessageDaoCustom {

    @Override
    public Page< Message > list( MessageFilter messageFilter ) throws GeneralException {

        CustomQuery query = new CustomQuery( this, Message.class );
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        // The second OrderImpl argument false makes this order descending, so the latest
        // dateReceived comes first.
        query.addOrder( new OrderImpl( query.root.get( Message_.dateReceived ), false ) );

        // The uuid order added in this chain is ascending by default. It gives messages with equal
        // dateReceived a fixed order, so paging does not shuffle them.
        query.equalValues( Message_.receiverUuid,messageFilter.getUserUuid() )
                .greaterThan( Message_.dateReceived, messageFilter.getDateReceivedFrom() )
                .lessThan( Message_.dateReceived, messageFilter.getDateReceivedTo() )
                .equalValues( Message_.read, messageFilter.getRead() )
                .addOrder( new OrderImpl( query.root.get( Message_.uuid ) ) )
                .getPageResult( PageRequestUtils.newPageRequest( messageFilter ) );

        // subject filter: message matches if any of its subject values is like the given text
        if ( messageFilter.getSubject() != null ) {
            Subquery< StringValue > subquery = query.criteriaQuery.subquery( StringValue.class );
            // Correlating to the outer root limits the subquery to the subject values of the
            // message being tested.
            Root< Message > correlatedRoot = subquery.correlate( query.root );
            ListJoin< Message, StringValue > subqueryJoin = correlatedRoot.join( Message_.subject );
            subquery.select( subqueryJoin );
            List< Predicate > subqueryPredicates = new ArrayList<>();
            likeStrings( subqueryPredicates, subqueryJoin.get( StringValue_.value ), messageFilter.getSubject(), true );
            subquery.where( subqueryPredicates.toArray( new Predicate[0] ) );
            // EXISTS keeps one result row per message even when several subject values match. A
            // plain join would repeat the message.
            query.predicateList.add( builder.exists( subquery ) );
        }
        return query.getPageResult( PageRequestUtils.newPageRequest( messageFilter ) );
    }
}
