/*
 * Base for DAOs that build paged JPA criteria queries. A subclass creates a CustomQuery for its
 * entity class and adds optional filters and orders through chained calls. It then calls
 * getPageResult, which runs the row query and a count query that uses the same predicates.
 * likeStrings adds substring-match predicates to any list, such as a query's public predicateList.
 */
package nc.core.baseDb.utils;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.query.QueryUtils;

public abstract class CustomAbstractDao< T > {

    /**
     * Injected by the container; each CustomQuery copies this reference when it is constructed.
     */
    @PersistenceContext
    protected EntityManager entityManager;

    /**
     * Wraps text in % on both sides for a contains match. With ignoreCase, both the column and the
     * text are lower-cased, so "Ab" becomes the pattern "%ab%".
     */
    protected void likeStrings( List< Predicate > predicates, Expression< String > path, String text, boolean ignoreCase ) {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        predicates.add( ignoreCase
                ? builder.like( builder.lower( path ), "%" + text.toLowerCase() + "%" )
                : builder.like( path, "%" + text + "%" ) );
    }

    /**
     * An inner class, so T is the enclosing DAO's entity type; each instance holds the state of
     * one query.
     */
    public class CustomQuery {

        public final CriteriaQuery< T > criteriaQuery;

        public final Root< T > root;

        /**
         * Public so callers can add their own predicates, for example through likeStrings, before
         * getPageResult runs.
         */
        public final List< Predicate > predicateList = new ArrayList<>();

        private final List< Order > orderList = new ArrayList<>();

        private final EntityManager entityManager;

        private final CriteriaBuilder builder;

        private final Class< T > entityClass;

        public CustomQuery( CustomAbstractDao< T > dao, Class< T > entityClass ) {
            this.entityManager = dao.entityManager;
            this.builder = entityManager.getCriteriaBuilder();
            this.entityClass = entityClass;
            criteriaQuery = builder.createQuery( entityClass );
            root = criteriaQuery.from( entityClass );
            // the count query names its root alike, so that the predicates serve both queries
            root.alias( "root" );
        }

        /**
         * A null value adds no predicate, so an unset filter field leaves the query unrestricted.
         * greaterThan and lessThan behave the same way, and their comparisons are strict.
         */
        public < V > CustomQuery equalValues( SingularAttribute< ? super T, V > attribute, V value ) {
            if ( value != null ) {
                predicateList.add( builder.equal( root.get( attribute ), value ) );
            }
            return this;
        }

        public < V extends Comparable< ? super V > > CustomQuery greaterThan( SingularAttribute< ? super T, V > attribute, V value ) {
            if ( value != null ) {
                predicateList.add( builder.greaterThan( root.get( attribute ), value ) );
            }
            return this;
        }

        public < V extends Comparable< ? super V > > CustomQuery lessThan( SingularAttribute< ? super T, V > attribute, V value ) {
            if ( value != null ) {
                predicateList.add( builder.lessThan( root.get( attribute ), value ) );
            }
            return this;
        }

        /**
         * Orders added here take precedence over the pageable's sort, which getPageResult appends
         * after them.
         */
        public CustomQuery addOrder( Order order ) {
            orderList.add( order );
            return this;
        }

        public Page< T > getPageResult( Pageable pageable ) {
            Predicate[] predicates = predicateList.toArray( new Predicate[0] );
            // Works on a copy, so repeated calls do not pile the pageable's sort onto orderList.
            List< Order > orders = new ArrayList<>( orderList );
            orders.addAll( QueryUtils.toOrders( pageable.getSort(), root, builder ) );
            criteriaQuery.select( root ).where( predicates ).orderBy( orders );
            // The offset is the page index times the size, so index 2 with size 10 starts at row
            // 20.
            List< T > content = entityManager.createQuery( criteriaQuery )
                    .setFirstResult( (int) pageable.getOffset() )
                    .setMaxResults( pageable.getPageSize() )
                    .getResultList();

            // Counts every matching row, ignoring paging and order, to give the page its total.
            CriteriaQuery< Long > countQuery = builder.createQuery( Long.class );
            Root< T > countRoot = countQuery.from( entityClass );
            countRoot.alias( root.getAlias() );
            countQuery.select( builder.count( countRoot ) ).where( predicates );
            return new PageImpl<>( content, pageable, entityManager.createQuery( countQuery ).getSingleResult() );
        }
    }
}
